/*
 * Click handler that reloads the page currently shown in the InnerWebView's WebView.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class ReloadButtonListener implements View.OnClickListener {
    private InnerWebView webView;

    public ReloadButtonListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View view) {
        InnerWebView.getWebView(this.webView).reload();
    }
}
