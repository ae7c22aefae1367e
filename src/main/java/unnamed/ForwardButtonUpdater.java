/*
 * Refreshes the InnerWebView's controls after a page load. InnerWebViewClient.onPageFinished posts
 * it to the view's handler once the new title has been stored.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

final class ForwardButtonUpdater implements Runnable {
    ForwardButtonUpdater(InnerWebViewClient holder) {
        this.client = holder;
    }

    private InnerWebViewClient client;

    @Override
    public final void run() {
        // The forward icon counts as enabled when the history list has more than one entry, even
        // if the WebView cannot go forward. For example, size 2 with canGoForward false still
        // shows the enabled icon.
        boolean canGoForward = InnerWebView.getHistoryList(this.client.webView)
                .size() > 1 || InnerWebView.getWebView(this.client.webView).canGoForward();
        if (canGoForward) {
            InnerWebView.getForwardButton(this.client.webView)
                    .setImageResource(R.drawable.button_icon_browserforward);
        } else {
            InnerWebView.getForwardButton(this.client.webView)
                    .setImageResource(R.drawable.button_icon_browserforward_lock);
        }

        // Shows the page title stored by onPageFinished in the activity's title bar.
        InnerWebView.getActivity(this.client.webView).showTitleAndList(
                InnerWebView.getTitle(this.client.webView), null);
    }
}
