/*
 * Retries a failed person detail load by starting the view's current loader on a new thread. It
 * then shows the progress dialog, which the loader dismisses when it ends with success or an
 * exception.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

final class PersonDetailRetryClickListener implements android.content.DialogInterface.OnClickListener {
    private PersonDetailErrorDialogRunnable parent;
    PersonDetailRetryClickListener(PersonDetailErrorDialogRunnable errorretrydialogrunnable) {
    	parent = errorretrydialogrunnable;
    }
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    	(new Thread(PersonDetailPageView.getLoader(parent.loader.view))).start();
    	PersonDetailPageView.getProgressDialog(parent.loader.view).show();
    }
}
