/*
 * Posted by HtmlLoader after a successful load so that the view's showContent runs on the
 * handler's thread.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

final class PostLoadRunnable implements Runnable {
	private HtmlLoader parent;

	PostLoadRunnable(HtmlLoader parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		ContentShowView.showContent(this.parent.view);
	}
}
