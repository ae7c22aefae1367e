/*
 * Shows JavaScript alerts from the InnerWebView's pages in an app dialog titled with the prompt
 * string. The wrapped WebChromeClient is handed to WebChromeClientWrapper.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class InnerWebChromeClient extends WebChromeClientWrapper {
    private InnerWebView webView;

    public InnerWebChromeClient(InnerWebView webView, WebChromeClient client) {
        super(client);
        this.webView = webView;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String alertMessage, JsResult result) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(InnerWebView.getActivity(this.webView))
                .setTitle(R.string.prompt).setMessage(alertMessage)
                .setNegativeButton(R.string.close, new InnerWebAlertConfirmListener(this, result));
        // The dialog is not cancelable, so it closes only through the Close button, whose
        // InnerWebAlertConfirmListener holds the JsResult.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.create();
        alertDialogBuilder.show();
        // Returning true tells WebView that the alert is handled here, so WebView shows none of
        // its own.
        return true;
    }
}
