/*
 * Retry button of the load error dialog: it starts the list view's current load task again on a
 * new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

final class CListRetryListener implements DialogInterface.OnClickListener {
    private CListErrorDialog dialog;

    CListRetryListener(final CListErrorDialog errorDialog) {
        this.dialog = errorDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        new Thread(CListFullView.getLoadTask(this.dialog.loadTask.view)).start();
    }
}
