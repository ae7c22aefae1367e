package unnamed;

import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

final class PersonDetailUpdater implements Runnable {

	private PageData data;

	private PersonDetailLoader outer = null;

	PersonDetailUpdater(PersonDetailLoader personDetailLoader,
			PageData a) {
		outer = personDetailLoader;
		data = a;

	}

	@Override
	public final void run() {
		// Shows a failed page result's data; it runs through the view's handler.
		outer.view.showPageData(PersonDetailPageView.getActivity(outer.view), data);
	}

}
