/*
 * Wraps the JsResult of one page alert so that a dialog button can answer it. The client argument
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** Close button of a page's JS alert in web mode 1: it dismisses the dialog and confirms the alert. */
public final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	private final JsResult result;

	public JsAlertCloseListener(HtmlModeJsAlertChromeClient client, JsResult result) {
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The page's script waits on the alert until its result is answered.
		result.confirm();
	}
}
