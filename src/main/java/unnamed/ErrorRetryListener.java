/*
 * Retries a failed grid load from the error dialog: it shows the grid's progress dialog again,
 * then runs the grid's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListGridImgTxtView;

final class ErrorRetryListener implements android.content.DialogInterface.OnClickListener {
	private GridErrorRunnable owner;
	ErrorRetryListener(GridErrorRunnable owner) {
		this.owner=owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(owner.loader.grid).show();
		new Thread(CListGridImgTxtView.getLoadTask(owner.loader.grid)).start();
	}
}
