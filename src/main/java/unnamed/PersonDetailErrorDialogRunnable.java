/*
 * Shows a person-detail load failure as an alert carrying the exception message. Its retry button
 * runs the page's loader again, and its close button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

final class PersonDetailErrorDialogRunnable implements Runnable {

	PersonDetailErrorDialogRunnable(PersonDetailLoader loader, Exception exception)
    {
        super();
        this.loader = loader;
        error = exception;
    }

    @Override
    public final void run()
    {
        // Any exception from building or showing the dialog is printed and dropped, so it does not
        // propagate out of run.
        try{
	        new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new PersonDetailRetryClickListener(this)).setNegativeButton(R.string.close, new PersonDetailCloseClickListener(this)).show();
        }catch (Exception e) {
        	e.printStackTrace();
		}
    }

    /**
     * Package-visible so the retry and close listeners can reach the loader's view.
     */
    final PersonDetailLoader loader;
    private Exception error;
}
