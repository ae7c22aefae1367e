package unnamed;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class UrlLoader implements CompleteCallback {
    private InnerWebView webView;

    public UrlLoader(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onComplete() {
        // Shows the stored page title in the activity's title bar again.
        InnerWebView.getActivity(this.webView).showTitleAndList(InnerWebView.getTitle(this.webView), null);
    }
}
