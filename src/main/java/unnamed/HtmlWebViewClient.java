/*
 * Hooks HtmlModeActivity's WebView events: SSL failures abort the load, load errors show a toast
 * through the activity's handler, and visited URLs go onto the activity's history stack. Finished
 * pages update the title, sync cookies and start a PageVisitLogTask. Link clicks are routed
 * through ApiClient.handleUrl first.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class HtmlWebViewClient extends WebViewClient
{
	final HtmlModeActivity activity;

	public HtmlWebViewClient(HtmlModeActivity act)
	{
		super();
		this.activity = act;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// 证书无效时不继续加载
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, final String description, String failingUrl)
	{
		// Posted to the activity's handler so the toast runs on that handler's thread, not inside
		// the WebView callback.
		this.activity.handler.post(new ShowErrorToast(this, description));
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
	{
		// 不保存页面内跳转的页面
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig2.getServerUrl(view.getContext(), "")))
		{
			// Pushed unless the URL both contains "Jump.aspx?" and starts with the server URL; an
			// external site's Jump.aspx? link is still recorded.
			this.activity.history.push(new StringFlagPair(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// 打开图片
		view.getSettings().setBlockNetworkImage(false);
		if (!this.activity.webModeInfo.keepTitle)
		{
			// 页标题
			if (view.getTitle() != null)
			{
				this.activity.setTitle(Html.fromHtml(view.getTitle()));
			}
			else
			{
				this.activity.setTitle(R.string.app_name);
			}
			// Stores the raw title, which can be null, unlike the decoded text shown above.
			this.activity.pageTitle = view.getTitle();
		}
		// 保存Cookies
		CookieSyncManager syncMgr = CookieSyncManager.getInstance();
		syncMgr.sync();
		PageVisitLogTask task = new PageVisitLogTask(this.activity, url, 0);
		task.execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		boolean rv = false;
		UrlAction ua = ApiClient.handleUrl(this.activity, url);
		// Returning false lets the WebView load the URL itself; the super call's result is not
		// used.
		if (ua.loadInWebView)
		{
			super.shouldOverrideUrlLoading(view, url);
		}
		else
		{
			if (ua.type == UrlActionType.ACTIONGROUP)
			{
				// For action groups, ua.index must be an integer.
				int gid = Integer.parseInt(ua.index);
				// Re-dispatches the group as "actionitems:<gid>", so index "7" becomes
				// "actionitems:7"; a non-integer index throws NumberFormatException.
				ApiClient.handleUrl(this.activity, "actionitems:" + gid);
				rv = true;
			}
			else
			{
				rv = true;
			}
		}
		return rv;
	}
}
