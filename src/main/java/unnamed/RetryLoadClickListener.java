/*
 * Retry-button handler for the load-error dialog: it shows the view's progress dialog again, then
 * starts the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

final class RetryLoadClickListener implements
		DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable owner;
	RetryLoadClickListener(LoadErrorDialogRunnable loadErrorDialogRunnable){
		owner = loadErrorDialogRunnable;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getProgressDialog(owner.loader.view).show();
		new Thread(CommodityDetailPageView.getLoadTask(owner.loader.view)).start();
	}
}
