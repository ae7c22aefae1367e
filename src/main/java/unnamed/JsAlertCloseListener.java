package unnamed;

import android.content.DialogInterface;

/** Close button of a page's JS alert in web mode 1: it only dismisses the dialog. */
public final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	public JsAlertCloseListener(HtmlModeJsAlertChromeClient client) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
