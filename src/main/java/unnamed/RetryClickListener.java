package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListView;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable2 parent;

	RetryClickListener(ErrorDialogRunnable2 paramErrorDialogRunnable2) {
		this.parent = paramErrorDialogRunnable2;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Retry runs the view's load task again on a new background thread.
		new Thread(CListView.getLoadTask(this.parent.owner.view)).start();
	}
}
