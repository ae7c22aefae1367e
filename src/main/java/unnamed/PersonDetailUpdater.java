/*
 * Posted to the page handler by PersonDetailLoader when the response status reports failure; it
 * passes that status PageData to the page view's showPageData.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

final class PersonDetailUpdater implements Runnable {

	private PageData data;

	private PersonDetailLoader loader = null;

	PersonDetailUpdater(PersonDetailLoader personDetailLoader,
			PageData pageData) {
		loader = personDetailLoader;
		data = pageData;

	}

	@Override
	public final void run() {
		loader.view.showPageData(PersonDetailPageView.getActivity(loader.view), data);
	}

}
