/*
 * Shows a load failure as an alert whose message is the exception's message. The retry button goes
 * to ModulePageRetryClickListener and the close button goes to CloseAppClickListener, which
 * finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

final class ErrorRetryDialogRunnable implements Runnable {

    ErrorRetryDialogRunnable(ModulePageLoader modulepageloader, Exception exception) {
    	owner = modulepageloader;
        error = exception;
    }

	@Override
	public final void run() {
        // Building and showing a dialog touches views, so this must run on the UI thread. Both
        // button listeners get this runnable so they can reach owner.
        new AlertDialog.Builder(ModulePageView.getActivity(owner.pageView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new ModulePageRetryClickListener(this)).setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();
    }

    /**
     * Package-visible so the button listeners can read the loader's pageView.
     */
    final ModulePageLoader owner;
    private Exception error;
}
