/*
 * Shows a load failure as an alert on the grid's activity, with the exception message, a retry
 * button and a close button. The load runnable posts it to the UI handler. Any exception thrown
 * while building or showing the dialog is swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

final class GridErrorRunnable implements Runnable {
	private Exception error;
	final GridLoadRunnable loader;
	GridErrorRunnable(GridLoadRunnable loader, Exception error) {
		this.loader=loader;
		this.error=error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridImgTxtView.getActivity(loader.grid))
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)   
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry, new ErrorRetryListener(this))
			.setNegativeButton(R.string.close, new ErrorCloseListener(this))
			.show();
		} catch (Exception ex) {
			//其他错误
		}
	}
}
