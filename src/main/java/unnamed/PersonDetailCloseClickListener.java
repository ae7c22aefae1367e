/*
 * Finishes the person detail activity when the close button is pressed on the load-error dialog.
 * It reaches the activity through the dialog runnable's loader and that loader's page view.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

final class PersonDetailCloseClickListener implements android.content.DialogInterface.OnClickListener {
    private PersonDetailErrorDialogRunnable parent;
    PersonDetailCloseClickListener(PersonDetailErrorDialogRunnable errorretrydialogrunnable) {
    	parent = errorretrydialogrunnable;
    }
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    	PersonDetailPageView.getActivity(parent.loader.view).finish();
    }
}
