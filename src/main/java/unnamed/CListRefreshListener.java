/*
 * Reload callback that makes the list view reload its data through CListFullView.reload.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

public final class CListRefreshListener implements ReloadListener {
	private CListFullView view;
	
	public CListRefreshListener(CListFullView fullView) {
		view = fullView;
	}
	
	@Override public final void reload() {
		CListFullView.reload(view);
	}
}
