/*
 * Drives page loading in the InnerWebView. It reports load errors, stops pages with certificate
 * errors, and records visited URLs in the view's history. It also refreshes the controls after
 * each page and routes link clicks through ApiClient.handleUrl. Work on the views is posted to the
 * InnerWebView's handler.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {

    public InnerWebViewClient(InnerWebView webView) {
        super();

        this.webView = webView;
    }

    final InnerWebView webView;

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        InnerWebErrorToastRunnable runnable = new InnerWebErrorToastRunnable(this,
                description);
        // Posting runs the runnable, which carries the error description, on the handler's thread
        // rather than inside this callback.
        InnerWebView.getHandler(webView).post(runnable);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        // Cancelling stops the load for any certificate error.
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url,
            boolean isReload) {
        StringFlagPair newEntry;
        // Jump redirects on the own server are not recorded in the history
        if (url.indexOf("Jump.aspx?") < 0
                || !url.startsWith(AppConfig2.getServerUrl(view.getContext(),
                        ""))) {
            // Example: a Jump.aspx? URL on another host is still pushed, and so is any URL on the
            // own server that lacks Jump.aspx?.
            newEntry = new StringFlagPair(url, false, true);
            InnerWebView.getHistory(this.webView).push(newEntry);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);

        String title = view.getTitle();
        InnerWebView.setTitle(this.webView, title);
        // A missing title is stored as an empty string, so ForwardButtonUpdater never passes null
        // to showTitleAndList.
        if (InnerWebView.getTitle(this.webView) == null) {
            InnerWebView.setTitle(this.webView, "");
        }

        ForwardButtonUpdater runnable = new ForwardButtonUpdater(this);
        InnerWebView.getHandler(this.webView).post(runnable);

        CookieSyncManager.getInstance().sync();

        new PageVisitLogTask(InnerWebView.getActivity(this.webView), url, 0)
                .execute(new Object[0]);
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = true;
        UrlAction action = ApiClient.handleUrl(InnerWebView
                .getActivity(this.webView), url);
        // Returning false lets the WebView load the URL itself; in every other case, true keeps
        // the WebView from loading it.
        if (action.loadInWebView) {
            super.shouldOverrideUrlLoading(view, url);
            result = false;
        } else if (action.type == UrlActionType.ACTIONGROUP) {
            String id = action.index;
            // The index is parsed and sent again as an actionitems: URL, so "03" becomes
            // "actionitems:3"; a non-numeric index throws NumberFormatException.
            int menuIndex = Integer.parseInt(id);
            ApiClient.handleUrl(InnerWebView.getActivity(this.webView),
                    "actionitems:" + menuIndex);
        }
        return result;
    }
}
