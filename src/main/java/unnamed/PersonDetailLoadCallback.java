/*
 * When a load completes, passes the page view's stored result to its activity's showHtmlInfo. The
 * result must already have been set, which PersonDetailLoader does with setPageResult.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

public final class PersonDetailLoadCallback implements CompleteCallback {
	
	private PersonDetailPageView view = null;
	
	public PersonDetailLoadCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onComplete() {
		PersonDetailPageView.getActivity(view).showHtmlInfo(PersonDetailPageView.getPageResult(view));
	}

}
