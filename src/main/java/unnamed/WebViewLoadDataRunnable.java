/*
 * Loads the HTML held by a ContentShowView into that view's WebView as text/html in UTF-8, logging
 * under the ZhuiDebug tag around the load call.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class WebViewLoadDataRunnable implements Runnable {
	/**
	 * The view whose WebView and HTML are both read through ContentShowView's static accessors.
	 */
	private ContentShowView view;

	public WebViewLoadDataRunnable(ContentShowView paramContentShowView) {
		this.view = paramContentShowView;
	}

	@Override
	public final void run() {
		try {
			// Network images are blocked before the HTML is loaded, and nothing here turns them
			// back on.
			ContentShowView.getWebView(this.view).getSettings()
					.setBlockNetworkImage(true);

			ApiClient.log("ZhuiDebug", "ReadyLoadData");
			// The HTML loads with an empty base URL. Any exception is swallowed.
			ContentShowView
					.getWebView(this.view)
					.loadDataWithBaseURL("", ContentShowView
							.getHtml(this.view), "text/html", "utf-8", "");
			// Logged only when loadDataWithBaseURL returned without throwing.
			ApiClient.log("ZhuiDebug", "StartLoadData");
		} catch (Exception localException) {
		}
	}
}
