/*
 * Click listener whose onClick is empty; the owner passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** The dialog's dismiss button: the dialog closes itself, nothing else happens. */
final class AboutDismissListener implements DialogInterface.OnClickListener {
	AboutDismissListener(AboutDialogClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
