/*
 * Flips ShowImg between 0 and 1 in the htmlshow preferences, relabels the menu item, resets the
 * page index to 1 and reloads on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public ShowImageMenuListener(ContentShowView instance) {
		this.view = instance;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {

		SharedPreferences settings = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// A missing key counts as 1, so the first click stores 0, unlike NoOptimize, whose default
		// is 0.
		int i = (settings.getInt("ShowImg", 1) + 1) % 2;
		editor.putInt("ShowImg", i);
		editor.commit();
		item.setTitle((i == 0) ? ContentShowView.getActivity(view).getString(R.string.showpic_on) : ContentShowView.getActivity(view).getString(R.string.showpic_off));
		ContentShowView.setPageIndex(view, 1);
		new Thread(view.loadTask).start();
		return false;
	}

}
