/*
 * Positive-button handler for BackButtonListener's exit prompt: it sets RESULT_OK, closes every
 * activity tracked by MyApplication, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.MyApplication;

final class BackButtonExitListener implements DialogInterface.OnClickListener
{
	private BackButtonListener owner;

	BackButtonExitListener(BackButtonListener listener)
	{
		this.owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which)
	{
		this.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAllActivities();
		// Runs last, since nothing after it executes.
		System.exit(0);
	}
}
