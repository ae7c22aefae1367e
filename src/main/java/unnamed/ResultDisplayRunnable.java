/*
 * Shows the status of a finished action on whatever thread runs it, which must be the UI thread
 * since it opens activities and dialogs. When the status carries actions, it starts
 * AlertDialogActivity for a result, passing the message, the success flag, and the first action
 * with its UI control. Otherwise it shows a plain alert with the message and a close button
 * handled by ResultDialogCloseListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDisplayRunnable implements Runnable {
	final ActionThread owner;
	final ResultWrapper data;

	ResultDisplayRunnable(ActionThread owner,
			ResultWrapper data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		// A null list and an empty list both lead to the plain dialog.
		if ((this.data.statusInfo.actions != null) && (this.data.statusInfo.actions.size() > 0)) {
			Intent localIntent = new Intent(
					this.owner.activity,
					AlertDialogActivity.class);
			localIntent.putExtra("ReturnCode", this.data.statusInfo.message);
			localIntent.putExtra("Status", this.data.statusInfo.success);
			localIntent.putExtra("UIControl",
					((ActionItem) this.data.statusInfo.actions.get(0)).uiControl);
			localIntent.putExtra("ActionItem",
					(Serializable) this.data.statusInfo.actions.get(0));
			this.owner.activity.startActivityForResult(localIntent, 60234);
		} else {
			new AlertDialog.Builder(this.owner.activity)
					.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(this.data.statusInfo.message)
					.setNegativeButton(R.string.close, new ResultDialogCloseListener(this))
					.show();
		}
	}
}
