package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

/**
 * Shows the load exception's message with retry and close buttons; posted through the view's
 * handler.
 */
final class PersonDetailErrorDialogRunnable implements Runnable {

	PersonDetailErrorDialogRunnable(PersonDetailLoader modulepageloader, Exception exception)
    {
        super();
        outer = modulepageloader;
        error = exception;
    }

    @Override
    public final void run()
    {
        // Any failure while building or showing the dialog is only printed, so the posted run
        // never throws.
        try{
	        AlertDialog alertdialog = (new android.app.AlertDialog.Builder(PersonDetailPageView.getActivity(outer.view))).setIcon(com.calnonix.jiuyuan.client1907429.R.drawable.icon32x32).setTitle(com.calnonix.jiuyuan.client1907429.R.string.prompt).setMessage(error.getMessage()).setPositiveButton(com.calnonix.jiuyuan.client1907429.R.string.retry, new PersonDetailRetryClickListener(this)).setNegativeButton(com.calnonix.jiuyuan.client1907429.R.string.close, new PersonDetailCloseClickListener(this)).show();
        }catch (Exception e) {
        	e.printStackTrace();
		}
    }

    final PersonDetailLoader outer;
    private Exception error;
}
