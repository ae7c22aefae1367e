/*
 * Builds an AlertDialog over the activity of the loader's CListView, with the exception's message
 * as its text. The two button listeners receive this runnable rather than the loader.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListView;

/**
 * Shows a load error with Retry and Close buttons.
 */
final class ListLoadErrorDialogRunnable implements Runnable {
	/**
	 * Package-visible, unlike exception, so that code in this package holding the runnable, such
	 * as the two button listeners, can reach the loader.
	 */
	final ListLoader owner;
	private Exception exception;

	ListLoadErrorDialogRunnable(ListLoader paramListLoader, Exception paramException) {
		this.owner = paramListLoader;
		this.exception = paramException;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the dialog is swallowed, so nothing is shown.
		try {
			new AlertDialog.Builder(CListView.getActivity(this.owner.view))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.retry,
							new RetryClickListener(this))
					.setNegativeButton(R.string.close,
							new CListViewErrorCloseListener(this)).show();
		} catch (Exception localException) {
		}
	}
}
