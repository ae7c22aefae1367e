/*
 * Runnable that shows an alert with the load exception's message. Its retry button uses
 * GridPageRetryListener, and its close button finishes the grid's activity through
 * ErrorExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListGridView;

final class PageLoadErrorDialog implements Runnable {
    private Exception exception;
    /**
     * Package-visible so both button listeners can reach the grid through parent.gridView.
     */
    final GridPageLoader parent;

    PageLoadErrorDialog(GridPageLoader loadTask, Exception e) {
        parent = loadTask;
        exception = e;
    }

    public final void run() {
        // Any failure while building or showing the dialog is swallowed, so no alert appears.
        try {
            AlertDialog.Builder builder = new android.app.AlertDialog.Builder(CListGridView.getActivity(parent.gridView));
            builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new GridPageRetryListener(this)).setNegativeButton(R.string.close, new ErrorExitListener(this)).show();
        } catch (Exception exception) {
        }
    }
}
