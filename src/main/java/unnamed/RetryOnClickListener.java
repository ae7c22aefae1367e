package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Retry button of the load error dialog. It shows the progress dialog first, then reruns the
 * view's load runnable on a new thread so the dialog shows while the reload is under way.
 */
final class RetryOnClickListener implements DialogInterface.OnClickListener {
    private ShowErrorDialogRunnable owner;

    RetryOnClickListener(ShowErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActionView.getProgressDialog(this.owner.owner.view).show();
        (new Thread(ActionView.getLoadRunnable(this.owner.owner.view))).start();
    }
}
