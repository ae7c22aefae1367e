/*
 * Negative-button listener for StatusDialogRunnable's plain alert; the constructor argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Close-button handler. Doing nothing here lets the dialog dismiss itself.
 */
final class ResultAlertCloseListener implements DialogInterface.OnClickListener {
	ResultAlertCloseListener(StatusDialogRunnable outer) { }

	@Override
	public final void onClick(DialogInterface dialog, int which) { }
}
