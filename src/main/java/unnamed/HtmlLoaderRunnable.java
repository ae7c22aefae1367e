/*
 * Loads a commodity detail page in the background and uses the view's loading flag to avoid
 * overlapping runs. The request's result is stored on the view, and then either the UI is set up
 * or a ResultPostRunnable or LoadErrorDialogRunnable is posted to the view's handler, so dialogs
 * and page data are shown on the handler's thread.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

public final class HtmlLoaderRunnable implements Runnable {
	final CommodityDetailPageView view;

	public HtmlLoaderRunnable(CommodityDetailPageView view2) {
		view = view2;
	}

	@Override
	public final void run() {
		// This method resets the flag only in the catch block, so a retry can start again after an
		// exception.
		if (!CommodityDetailPageView.isLoading(view)){
			CommodityDetailPageView.setLoading(view, true);
			ApiClient.log("ZhuiDebug","StartLoadingHtml");
			try {
				CommodityDetailPageView.setResult(view, 
						ApiClient.requestDetailPage(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getItem(view).zid, CommodityDetailPageView.getItem(view).actionId, 
								"", CommodityDetailPageView.getItem(view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getItem(view), true));
				ApiClient.log("ZhuiDebug","EndLoadingHtml");
				if (CommodityDetailPageView.getResult(view).statusInfo.success){
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getResult(view).cObject.goodsDetail);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
				} else {
					PageData page = CommodityDetailPageView.getResult(view).statusInfo;
					CommodityDetailPageView.getHandler(view).post(
							new ResultPostRunnable(this, page));
				}
			} catch (Exception e) {
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new LoadErrorDialogRunnable(this, e));
			}
		}
	}
}
