/*
 * Opens the view's source URL with an ACTION_VIEW intent so another app can display it; when the
 * URL is null the click does nothing, and the method returns false either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public OpenInBrowserMenuListener(ContentShowView instance) {
		this.view = instance;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (ContentShowView.getSourceUrl(view) != null) {
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setData(Uri.parse(ContentShowView.getSourceUrl(view)));
			ContentShowView.getActivity(view).startActivity(it);
		}
		return false;
	}
}
