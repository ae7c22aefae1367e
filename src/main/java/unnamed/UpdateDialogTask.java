/*
 * Runnable that shows the software-update prompt with the given message; confirming opens url
 * through OpenUrlListener and declining goes to UpdateCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;

final class UpdateDialogTask implements Runnable
{
	final UpdateCheckTask owner;

	private String message;

	/**
	 * Package-visible because OpenUrlListener reads it, along with owner, when the user confirms.
	 */
	final String url;

	UpdateDialogTask(UpdateCheckTask updateCheckTask, String msg, String url)
	{
		super();
		this.owner = updateCheckTask;
		this.message = msg;
		this.url = url;
	}

	@Override
	public final void run()
	{
		String positiveString = this.owner.listener.adapter.activity.getString(R.string.ensureupdate);
		String negativeString = this.owner.listener.adapter.activity.getString(R.string.notupdate);
		// Showing a dialog requires the UI thread, so run() must execute there.
		new AlertDialog.Builder(this.owner.listener.adapter.activity).setIcon(R.drawable.icon32x32)
		    .setTitle(R.string.updatesoftware).setMessage(this.message)
		    .setPositiveButton(positiveString, new OpenUrlListener(this))
		    .setNegativeButton(negativeString, new UpdateCancelListener(this)).show();
	}
}
