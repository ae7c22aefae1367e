/*
 * Posted to the UI thread when a start-up run fails, it shows the exception message with a retry
 * button (RetryListener) and a close button (ErrorCancelListener), both of which reach the
 * activity through l.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;

final class ErrorDialogTask implements Runnable {

	private Exception ex;
	final StartupLoader l;

	ErrorDialogTask(StartupLoader l,Exception ex) {
		this.l = l;
		this.ex = ex;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(l.l).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(ex.getMessage())
				.setPositiveButton(R.string.retry, new RetryListener(this))
				.setNegativeButton(R.string.closeapp, new ErrorCancelListener(this)).show();
	}
}
