/*
 * Negative-button handler for the exit prompt built by BackButtonListener; it only marks the
 * owning activity's result as cancelled.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class BackButtonCancelListener implements DialogInterface.OnClickListener
{
	private BackButtonListener owner;

	BackButtonCancelListener(BackButtonListener holder)
	{
		this.owner = holder;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which)
	{
		this.owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
