/*
 * Gives an UpdateNoticeDialogRunnable dialog a button listener whose onClick body is empty; the
 * constructor keeps no reference to its argument.
 */
package unnamed;

import android.content.DialogInterface;

/** The dialog's dismiss button: the dialog closes itself, nothing else happens. */
final class UpdateLaterListener implements DialogInterface.OnClickListener {
	UpdateLaterListener(UpdateNoticeDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
