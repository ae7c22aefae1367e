/*
 * Dialog handler that quits the app from HtmlModeActivity: the result becomes RESULT_OK, then
 * every activity tracked by MyApplication is finished.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;
import com.calnonix.jiuyuan.client1907429.MyApplication;

public final class ExitAppListener implements DialogInterface.OnClickListener
{
	private HtmlModeActivity activity;

	public ExitAppListener(HtmlModeActivity act)
	{
		this.activity = act;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which)
	{
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAllActivities();
		// Comes after finishAllActivities because the process ends here.
		System.exit(0);
	}
}
