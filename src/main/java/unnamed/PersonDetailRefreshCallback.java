/*
 * Serves a reload request by calling the page view's static reload with that view and its own
 * activity.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ReloadListener {

	private PersonDetailPageView view = null;

    public PersonDetailRefreshCallback(PersonDetailPageView view1) {
        view = view1;
    }

    @Override
    public final void reload() {
    	PersonDetailPageView.reload(view, PersonDetailPageView.getActivity(view));
    }
}
