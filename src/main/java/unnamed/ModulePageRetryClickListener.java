/*
 * Dialog button handler for retrying a module page load. On click it reaches the page view through
 * the ErrorRetryDialogRunnable's owner, shows that view's progress dialog and runs the view's
 * loader on a fresh thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

final class ModulePageRetryClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Kept only so that owner.pageView can be reached at click time.
     */
    private ErrorRetryDialogRunnable parent;
    ModulePageRetryClickListener(ErrorRetryDialogRunnable errorretrydialogrunnable) {
    	parent = errorretrydialogrunnable;
    }
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Progress is shown before the loader thread starts; each click starts a new thread.
        ModulePageView.getProgressDialog(parent.owner.pageView).show();
        (new Thread(ModulePageView.getLoader(parent.owner.pageView))).start();
    }
}
