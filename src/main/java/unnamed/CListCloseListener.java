/*
 * Negative button of the load error dialog: it closes the screen by finishing the activity that
 * hosts the failed load task's list view.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

final class CListCloseListener implements DialogInterface.OnClickListener {
    private CListErrorDialog dialog;

    CListCloseListener(final CListErrorDialog errorDialog) {
        this.dialog = errorDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        CListFullView.getActivity(this.dialog.loadTask.view).finish();
    }
}
