/*
 * Posted when the server reports no success; passes that status PageData to the view's
 * showPageData along with its activity.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

final class ResultPostRunnable implements Runnable {
	private HtmlLoaderRunnable loader;
	private PageData page;
	ResultPostRunnable(HtmlLoaderRunnable loader, PageData page){
		this.loader = loader;
		this.page = page;
	}
	@Override
	public final void run() {
		loader.view.showPageData(CommodityDetailPageView.getActivity(loader.view), page);
	}
}
