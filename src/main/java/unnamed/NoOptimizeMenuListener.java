/*
 * Flips the NoOptimize integer between 0 and 1 in the htmlshow preferences, updates the menu
 * label, and reloads from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public NoOptimizeMenuListener(ContentShowView instance) {
		this.view = instance;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences settings = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// A stored 0 becomes 1 and a 1 becomes 0; a missing key counts as 0, so the first click
		// writes 1.
		int i = (settings.getInt("NoOptimize", 0)+1) % 2;
		editor.putInt("NoOptimize", i);
		editor.commit();
		item.setTitle((i == 0) 
				? ContentShowView.getActivity(view).getString(R.string.optimizationmode_off) : ContentShowView.getActivity(view).getString(R.string.optimizationmode_on));
		ContentShowView.setPageIndex(view, 1);
		new Thread(view.loadTask).start();
		return false;
	}
}
