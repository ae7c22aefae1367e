/*
 * Cancel handler for the file-pick confirmation; it does nothing beyond the dialog's own
 * dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener
{
	NoOpClickListener(ItemClickListener act)
	{
		super();
	}

	@Override
	public final void onClick(DialogInterface dlg, int which)
	{
	}
}
