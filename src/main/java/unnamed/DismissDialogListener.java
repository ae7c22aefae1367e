/*
 * Dialog button listener that does nothing on click; its constructor ignores the runnable it
 * receives.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	DismissDialogListener(ShakeErrorDialogRunnable shakeErrorDialogRunnable) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
