/*
 * Back button of the embedded browser view. It reaches the WebView, history list, forward button
 * and activity through static accessors of InnerWebView. It updates the forward icon only after
 * stepping back.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class InnerWebBackClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public InnerWebBackClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View view) {
        // Back navigates inside the WebView while it can; otherwise it closes the activity.
        if (InnerWebView.getWebView(this.webView).canGoBack()) {
            InnerWebView.getWebView(this.webView).goBack();
            // After goBack, forward shows as enabled if the history list holds more than one entry
            // or the WebView can go forward.
            boolean canGoForward = InnerWebView.getHistoryList(this.webView).size() > 1
                    || InnerWebView.getWebView(this.webView).canGoForward();
            if (canGoForward) {
                InnerWebView.getForwardButton(this.webView).setImageResource(R.drawable.button_icon_browserforward);
            } else {
                InnerWebView.getForwardButton(this.webView).setImageResource(
                        R.drawable.button_icon_browserforward_lock);
            }
        } else {
            InnerWebView.getActivity(this.webView).finish();
        }
    }
}
