/*
 * Finishes the activity that hosts the grid view when this dialog button is pressed, reaching the
 * grid through the page-load error dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

final class ErrorExitListener implements android.content.DialogInterface.OnClickListener {
    private PageLoadErrorDialog parent;

    ErrorExitListener(PageLoadErrorDialog parentRunnable) {
        parent = parentRunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGridView.getActivity(parent.parent.gridView).finish();
    }
}
