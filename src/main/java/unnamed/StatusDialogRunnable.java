/*
 * Chooses between two UI paths from the PageData given at construction. With actions it starts
 * AlertDialogActivity for a result; otherwise it builds an alert from the separate message
 * argument.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.AlertDialogActivity;

import java.io.Serializable;

/**
 * Reports a result. When action items exist, the first one drives a dialog activity; otherwise a
 * plain alert shows the message.
 */
final class StatusDialogRunnable implements Runnable {
	private PageData	result;
	private Activity	activity;
	private String		message;

	StatusDialogRunnable(PageData result, Activity activity, String message)	{
		this.result = result;
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		// A null result, a null action list or an empty one all take the alert path, which shows
		// message rather than result.message. The alert has only a close button.
		if (result != null
				&& result.actions != null
				&& result.actions.size() > 0) {
			// Only the first action item is passed on. The reply comes back under request code
			// 60234, the same code the load tasks use.
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			// The extras carry the result's own message under ReturnCode and its success under
			// Status, not the message argument. UIControl repeats the first action's uiControl.
			intent.putExtra("ReturnCode", result.message);
			intent.putExtra("Status", result.success);
			intent.putExtra("UIControl", ((ActionItem) result.actions.get(0)).uiControl);
			intent.putExtra("ActionItem", (Serializable) result.actions.get(0));
			activity.startActivityForResult(intent, 60234);
		} else
			new AlertDialog.Builder(activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(message)
					.setNegativeButton(R.string.close, new ResultAlertCloseListener(this))
					.show();
	}
}
