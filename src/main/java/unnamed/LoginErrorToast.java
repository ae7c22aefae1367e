/*
 * Runnable posted to the login screen's handler, so that a failure caught on the login thread
 * shows its exception message as a long toast on the UI thread.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorToast implements Runnable {
	private LoginRunnable loginTask;
	private Exception error;

	LoginErrorToast(LoginRunnable loginRunnable, Exception exception) {
		loginTask = loginRunnable;
		error = exception;
	}

	@Override
	public final void run() {
		Toast.makeText(loginTask.owner.parent.activity,
				error.getMessage(), Toast.LENGTH_LONG)
				.show();
	}
}
