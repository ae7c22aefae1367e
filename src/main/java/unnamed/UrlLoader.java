package unnamed;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class UrlLoader implements CompleteCallback {
    private InnerWebView webView;

    public UrlLoader(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onComplete() {
        // Hands the stored page title to the activity's loadUrl, with null as the second argument.
        InnerWebView.getActivity(this.webView).loadUrl(InnerWebView.getTitle(this.webView), null);
    }
}
