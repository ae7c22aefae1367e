/*
 * Dialog button handler that only sets the main activity's result to RESULT_CANCELED; it does not
 * finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.main;

// 取消确认按钮监听器
public final class CancelClickListener implements DialogInterface.OnClickListener
{
	private main activity;

	public CancelClickListener(main mainapp)
	{
		activity = mainapp;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
