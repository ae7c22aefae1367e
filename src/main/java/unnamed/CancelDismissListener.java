/*
 * Dismiss handler for the dialog that PayTask builds; it only closes the dialog and keeps no
 * state.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelDismissListener implements OnClickListener {
	CancelDismissListener(PayTask owner) {
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
