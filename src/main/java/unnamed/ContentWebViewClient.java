/*
 * Handles a ContentShowView's WebView events. It cancels pages with certificate errors and toasts
 * load errors through the view's handler. It keeps the view's own back stack and forward list, and
 * when a page finishes it unblocks images and updates the forward button. Each link goes through
 * ApiClient.handleUrl, whose result decides whether to reload the view's content, launch an action
 * item from the PageDetail, or let the WebView load the URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    final ContentShowView view;
    /**
     * Source of the action items that ACTION links index into.
     */
    private PageDetail host;

    public ContentWebViewClient(ContentShowView view, PageDetail pageDetail) {
        this.view = view;
        this.host = pageDetail;
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // pages with invalid certificates are not loaded
        sslErrorHandler.cancel();
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The error toast is posted to the view's handler rather than shown from inside the
        // callback.
        ContentShowView.getHandler(this.view).post(new ErrorToastRunnable(this, description));
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // A reload changes neither list. A new visit clears the forward list, and it is pushed on
        // the back stack only when history is enabled and the URL is not a Jump.aspx? link under
        // the AppConfig2 server URL. A Jump.aspx? link on another host is still pushed.
        if (!isReload) {
            ContentShowView.getForwardList(this.view).clear();
            if (ContentShowView.isHistoryEnabled(this.view)) {
                if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig2.getServerUrl(webView.getContext(), ""))) {
                    ContentShowView.getBackStack(this.view).push(new StringFlagPair(url, false, true));
                }
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ApiClient.log("ZhuiDebug", "onPageFinished");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // The forward button looks locked when the forward list holds at most one entry and the
        // WebView itself cannot go forward.
        if (ContentShowView.getForwardList(this.view).size() <= 1 && !ContentShowView.getWebView(this.view).canGoForward()) {
            ContentShowView.getForwardButton(this.view).setImageResource(R.drawable.button_icon_browserforward_lock);
        } else {
            ContentShowView.getForwardButton(this.view).setImageResource(R.drawable.button_icon_browserforward);
        }
        new PageVisitLogTask(ContentShowView.getActivity(this.view), url, 0).execute(new Object[0]);
        super.onPageFinished(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        UrlAction urlAction = ApiClient.handleUrl(ContentShowView.getActivity(this.view), url);
        ContentShowView.setLoadInWebView(this.view, urlAction.loadInWebView.booleanValue());
        if (urlAction.reload) {
            if (!urlAction.pageUrl.equals("")) {
                ContentShowView.setPageUrl(this.view, urlAction.pageUrl);
            }
            if (!urlAction.pageParams.equals("")) {
                ContentShowView.setPageParams(this.view, urlAction.pageParams);
            }
            // On reload, the view's loadTask runs on a new thread and a scroll to the top is
            // posted; the WebView never loads the clicked URL itself.
            new Thread(this.view.loadTask).start();
            ContentShowView.getHandler(this.view).post(new ScrollToTopRunnable(this));
        } else if (urlAction.type == UrlActionType.ACTION) {
            // An index past the end of the action items is ignored, but the link is still
            // consumed.
            if (host.actionItems.size() > Integer.parseInt(urlAction.index)) {
                ActionItem item = (ActionItem)host.actionItems.get(Integer.parseInt(urlAction.index));
                ActionLauncher.startAction(ContentShowView.getActivity(this.view), item, null);
            }
        } else {
            // Returning false lets the WebView load the URL itself; every other path returns true
            // and stops that load.
            if (urlAction.loadInWebView) {
                super.shouldOverrideUrlLoading(webView, url);
                return false;
            }
            if (urlAction.type == UrlActionType.ACTIONGROUP) {
	            ApiClient.handleUrl(ContentShowView.getActivity(this.view), "actionitems:" + Integer.parseInt(urlAction.index));
                return true;
            }
        }
        return true;
    }
}
