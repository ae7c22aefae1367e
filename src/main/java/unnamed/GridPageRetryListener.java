/*
 * Retry button of the grid's load error dialog. It reaches the grid view through the dialog
 * runnable's parent loader, shows progress, and starts a new load thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

final class GridPageRetryListener implements DialogInterface.OnClickListener {
    private PageLoadErrorDialog parent;

    GridPageRetryListener(PageLoadErrorDialog parentRunnable) {
        parent = parentRunnable;
    }

    /**
     * Shows progress, then reruns the same load task with the view's current page and action.
     */
    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGridView.getProgressDialog(parent.parent.gridView).show();
        (new Thread(CListGridView.getLoadTask(parent.parent.gridView))).start();
    }
}
