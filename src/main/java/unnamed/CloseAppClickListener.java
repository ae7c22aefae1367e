/*
 * Closes the screen that hosts the module page when the "close app" button is pressed on the
 * load-error dialog. It reaches the activity through the dialog runnable's owner loader and that
 * loader's pageView.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

final class CloseAppClickListener implements android.content.DialogInterface.OnClickListener {
    private ErrorRetryDialogRunnable parent;
    CloseAppClickListener(ErrorRetryDialogRunnable errorretrydialogrunnable) {
    	parent = errorretrydialogrunnable;
    }
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        ModulePageView.getActivity(parent.owner.pageView).finish();
    }
}
