/*
 * Negative button of the start-up error dialog: it finishes the main activity through task.l.l
 * instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorCancelListener implements DialogInterface.OnClickListener {

	private ErrorDialogTask task;

	ErrorCancelListener(ErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		task.l.l.finish();
	}

}
