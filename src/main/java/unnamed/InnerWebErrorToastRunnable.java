/*
 * Shows a long toast that reports a web page error, on the activity that owns the client's web
 * view. The runnable keeps the client and the error text until it runs.
 */
package unnamed;

import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

final class InnerWebErrorToastRunnable implements Runnable {
    InnerWebErrorToastRunnable(InnerWebViewClient holder, String message) {
        this.client = holder;
        this.message = message;
    }

    private InnerWebViewClient client;
    private String message;

    @Override
    public final void run() {
        // The message is the localized wrong string, a colon and the WebView's error description.
        String alertMessage = InnerWebView.getActivity(this.client.webView)
                .getString(R.string.wrong)
                + ": " + this.message;
        // The same activity supplies both the prefix string and the toast's context, and
        // LENGTH_LONG gives the combined text more time on screen.
        Toast.makeText(InnerWebView.getActivity(this.client.webView),
                alertMessage, Toast.LENGTH_LONG).show();
    }
}
