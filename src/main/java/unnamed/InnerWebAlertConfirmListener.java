/*
 * Holds the JsResult of a page's JavaScript alert; the client argument is not kept. The WebView
 * waits for confirm or cancel on that result before the alert call returns.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class InnerWebAlertConfirmListener implements DialogInterface.OnClickListener {
    private final JsResult result;

    InnerWebAlertConfirmListener(InnerWebChromeClient client, JsResult result) {
        this.result = result;
    }

    /**
     * The close button dismisses the dialog and confirms the page's alert, so its script goes on.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
