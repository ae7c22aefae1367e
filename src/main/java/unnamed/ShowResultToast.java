/*
 * Runnable that shows the result's statusInfo message as a long toast on the file-list activity
 * reached through UpdateCheckTask.
 */
package unnamed;

import android.widget.Toast;

final class ShowResultToast implements Runnable
{
	private UpdateCheckTask owner;

	private ResultMessage result;

	ShowResultToast(UpdateCheckTask owner, ResultMessage result)
	{
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run()
	{
		Toast.makeText(this.owner.listener.adapter.activity, this.result.statusInfo.message, Toast.LENGTH_LONG).show();
	}
}
