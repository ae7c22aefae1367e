package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Close button of the load error dialog. It reaches the ActionView through ShowErrorDialogRunnable
 * and its LoadDataRunnable, then finishes that view's activity.
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private ShowErrorDialogRunnable owner;

    FinishOnClickListener(ShowErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActionView.getActivity(this.owner.owner.view).finish();
    }
}
