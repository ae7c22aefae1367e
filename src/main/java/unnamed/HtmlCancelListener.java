/*
 * Dialog handler that leaves HtmlModeActivity open and only records RESULT_CANCELED as its result;
 * the dialog itself closes on the click.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;

public final class HtmlCancelListener implements DialogInterface.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlCancelListener(HtmlModeActivity act)
	{
		this.activity = act;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which)
	{
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
