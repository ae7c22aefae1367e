/*
 * Runnable that shows the exception's message as a long toast on the file-list activity reached
 * through the UpdateCheckTask.
 */
package unnamed;

import android.widget.Toast;

final class ShowExceptionToast implements Runnable
{
	private UpdateCheckTask owner;

	private Exception error;

	ShowExceptionToast(UpdateCheckTask owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run()
	{
		Toast.makeText(this.owner.listener.adapter.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
