package unnamed;

import android.content.DialogInterface;

/**
 * Close-button handler. Doing nothing here lets the dialog dismiss itself.
 */
final class NoOpClickListener2 implements DialogInterface.OnClickListener {
	NoOpClickListener2(StatusDialogRunnable outer) { }

	@Override
	public final void onClick(DialogInterface dialog, int which) { }
}
