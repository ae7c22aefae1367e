package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Shows an error dialog for a failed load, with the exception's message as its text. Retry hands
 * control to RetryOnClickListener and Close to FinishOnClickListener. After the dialog is shown,
 * the view is marked loaded.
 */
final class ShowErrorDialogRunnable implements Runnable {
    final LoadDataRunnable owner;
    private Exception error;

    ShowErrorDialogRunnable(LoadDataRunnable owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    @Override
    public final void run() {
        try {
            AlertDialog.Builder errorDialog = new AlertDialog.Builder(ActionView.getActivity(this.owner.view))
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry, new RetryOnClickListener(this))
                    .setNegativeButton(R.string.close, new FinishOnClickListener(this));
            // Any exception while building or showing the dialog is dropped, and setLoaded is
            // then skipped.
            errorDialog.show();
            ActionView.setLoaded(this.owner.view, true);
        } catch (Exception e) {
        }
    }
}
