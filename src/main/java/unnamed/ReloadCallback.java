/*
 * Answers a reload request by reloading the ContentShowView's web view; that view is its only
 * state.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ReloadCallback implements ReloadListener {
	private ContentShowView view;

	public ReloadCallback(ContentShowView paramContentShowView) {
		this.view = paramContentShowView;
	}

	@Override
	public final void reload() {
		ContentShowView.getWebView(this.view).reload();
	}
}
