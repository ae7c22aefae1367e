/*
 * Toggles the NightMode flag in the htmlshow preferences, relabels the menu item, resets the page
 * index to 1 and reloads on a new thread running the view's loadTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public NightModeMenuListener(ContentShowView instance) {
		view = instance;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences settings = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		boolean nightMode = settings.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !nightMode);
		editor.commit();
		// The title names the mode to switch to next: after night mode is turned on, the item
		// shows the day-mode label.
		item.setTitle((!nightMode) ? ContentShowView.getActivity(view).getString(R.string.daymode) : ContentShowView.getActivity(view).getString(R.string.nightmode));
		ContentShowView.setPageIndex(view, 1);
		new Thread(view.loadTask).start();
		return false;
	}

}
