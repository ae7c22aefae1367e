/*
 * Menu item handler that closes the options menu of the view's activity and returns false, so it
 * does not claim the click.
 */
package unnamed;

import android.view.MenuItem;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public CloseMenuListener(ContentShowView instance) {
		view = instance;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		ContentShowView.getActivity(view).closeOptionsMenu();
		return false;
	}

}
