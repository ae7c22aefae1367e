/*
 * Runnable posted to the login screen's handler that shows, on the UI thread, the status message
 * of a login the server rejected.
 */
package unnamed;

import android.widget.Toast;

final class LoginResultToast implements Runnable {
	private LoginRunnable loginTask;
	private LoginResult result;

	LoginResultToast(LoginRunnable loginRunnable, LoginResult loginResult) {
		loginTask = loginRunnable;
		result = loginResult;
	}

	@Override
	public final void run() {
		Toast.makeText(loginTask.owner.parent.activity,
				result.statusInfo.message,
				Toast.LENGTH_LONG).show();
	}
}
