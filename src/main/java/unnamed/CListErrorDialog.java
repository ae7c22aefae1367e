/*
 * Runnable posted to the view's handler when a load throws. It shows an alert with the exception's
 * message, a retry button that restarts loading and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;

final class CListErrorDialog implements Runnable {
    final CListLoadTask loadTask;
    private Exception error;

    CListErrorDialog(final CListLoadTask listLoadTask, final Exception exception) {
        this.loadTask = listLoadTask;
        this.error = exception;
    }

    @Override
    public final void run() {
        // Any failure while building or showing the dialog is caught and dropped, so no dialog
        // appears.
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(CListFullView.getActivity(this.loadTask.view));
            builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new CListRetryListener(this)).setNegativeButton(R.string.close, new CListCloseListener(this)).show();
        } catch (Exception ex) {
        }
    }
}
