package unnamed;

import android.content.DialogInterface;

/**
 * The close button finishes the main instance; nothing is reloaded.
 */
final class ErrorCancelListener implements DialogInterface.OnClickListener {

	private ErrorDialogTask t;

	ErrorCancelListener(ErrorDialogTask t) {
		this.t = t;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		t.l.l.finish();
	}

}
