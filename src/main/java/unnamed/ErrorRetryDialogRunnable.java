package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

/**
 * Shows the load exception's message with retry and close-app buttons; it builds a dialog, so run
 * it on the UI thread.
 */
final class ErrorRetryDialogRunnable implements Runnable {

    ErrorRetryDialogRunnable(ModulePageLoader modulepageloader, Exception exception) {
    	owner = modulepageloader;
        error = exception;
    }

	@Override
	public final void run() {
        AlertDialog alertdialog = (new android.app.AlertDialog.Builder(ModulePageView.getActivity(owner.pageView))).setIcon(com.calnonix.jiuyuan.client1907429.R.drawable.icon32x32).setTitle(com.calnonix.jiuyuan.client1907429.R.string.prompt).setMessage(error.getMessage()).setPositiveButton(com.calnonix.jiuyuan.client1907429.R.string.retry, new ModulePageRetryClickListener(this)).setNegativeButton(com.calnonix.jiuyuan.client1907429.R.string.closeapp, new CloseAppClickListener(this)).show();
    }

    final ModulePageLoader owner;
    private Exception error;
}
