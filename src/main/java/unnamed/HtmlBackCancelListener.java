/*
 * Negative-button handler for HtmlBackListener's exit prompt; it keeps the app running and only
 * sets RESULT_CANCELED on the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlBackCancelListener implements DialogInterface.OnClickListener
{
	private HtmlBackListener owner;

	HtmlBackCancelListener(HtmlBackListener holder)
	{
		this.owner = holder;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which)
	{
		this.owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
