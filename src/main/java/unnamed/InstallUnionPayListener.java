/*
 * Positive button of PayTask's install prompt; when the user agrees, it passes the task's activity
 * to UnionPayHelper.installPlugin.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class InstallUnionPayListener implements OnClickListener {
	private PayTask task;
	InstallUnionPayListener(PayTask owner) {
		this.task = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UnionPayHelper.installPlugin(this.task.activity);
	}
}
