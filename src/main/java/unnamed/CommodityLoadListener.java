/*
 * ReloadListener that restarts loading of the commodity detail page, passing the view and its
 * activity to CommodityDetailPageView.startLoading whenever reload is requested.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

public final class CommodityLoadListener implements ReloadListener {
	private CommodityDetailPageView view;

	public CommodityLoadListener(CommodityDetailPageView commodityDetailPageView) {
		view = commodityDetailPageView;
	}

	@Override
	public final void reload() {
		CommodityDetailPageView.startLoading(view, CommodityDetailPageView.getActivity(view));
	}

}
