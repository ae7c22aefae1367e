/*
 * On click, moves the InnerWebView's WebView one page forward, and does nothing when there is no
 * forward entry.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class ForwardButtonListener implements View.OnClickListener {
    private InnerWebView webView;

    public ForwardButtonListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View view) {
        if (InnerWebView.getWebView(this.webView).canGoForward()) {
            InnerWebView.getWebView(this.webView).goForward();
        }
    }
}
