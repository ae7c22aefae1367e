/*
 * When the load error dialog's button is clicked, starts the list view's load task on a new
 * thread; the view is reached through the dialog runnable's owning loader.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListView;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private ListLoadErrorDialogRunnable parent;

	RetryClickListener(ListLoadErrorDialogRunnable dialogRunnable) {
		this.parent = dialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		new Thread(CListView.getLoadTask(this.parent.owner.view)).start();
	}
}
