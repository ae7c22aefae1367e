/*
 * CompleteCallback that, once a load completes, hands the view's current result to its activity's
 * showHtmlInfo for display.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

public final class CommodityRefreshListener implements CompleteCallback {
	private CommodityDetailPageView view;

	public CommodityRefreshListener(CommodityDetailPageView v) {
		view = v;
	}

	@Override
	public final void onComplete() {
		CommodityDetailPageView.getActivity(view).showHtmlInfo(CommodityDetailPageView.getResult(view));
	}

}
