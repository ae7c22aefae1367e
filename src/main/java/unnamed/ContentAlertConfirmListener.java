/*
 * Ties a dialog button to a WebView JavaScript alert. Confirming the JsResult on any button lets
 * the page's script continue past its alert call.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button handler: the dialog dismisses itself, and the page's alert is confirmed.
 */
final class ContentAlertConfirmListener implements DialogInterface.OnClickListener {
    private final JsResult result;

    ContentAlertConfirmListener(ContentChromeClient container, JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        this.result.confirm();
    }
}
