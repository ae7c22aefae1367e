/*
 * Replaces JavaScript alerts in the HTML-mode web view with a native dialog titled with the prompt
 * string.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class HtmlModeJsAlertChromeClient extends WebChromeClientWrapper {
    private HtmlModeActivity activity;

    public HtmlModeJsAlertChromeClient(HtmlModeActivity activity, WebChromeClient wrappedInstance) {
        super(wrappedInstance);
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity).setTitle(R.string.prompt);
        dialog.setMessage(message).setNegativeButton(R.string.close, new JsAlertCloseListener(this, result));
        // Back and outside taps cannot dismiss the dialog, so the alert ends only through the
        // close button, whose listener receives the JsResult.
        dialog.setCancelable(false);
        dialog.create();
        dialog.show();

        // Returning true tells the web view the alert is handled here, so it shows no dialog of
        // its own.
        return true;
    }
}
