/*
 * Reload callback, the same in effect as CListRefreshListener, that asks CListFullView to reload
 * the list.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListFullView;

public final class CListReloadListener implements ReloadListener {
	private CListFullView view;
	
	public CListReloadListener(CListFullView fullView) {
		view = fullView;
	}
	
	@Override public final void reload() {
		CListFullView.reload(view);
	}

}
