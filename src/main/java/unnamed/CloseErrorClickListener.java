/*
 * Close-button handler for the load-error dialog from LoadErrorDialogRunnable; it finishes the
 * activity of the CommodityDetailPageView that the failed loader belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

final class CloseErrorClickListener implements
		DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable owner;
	CloseErrorClickListener(LoadErrorDialogRunnable r){
		owner = r;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(owner.loader.view).finish();
	}
}
