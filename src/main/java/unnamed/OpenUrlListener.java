/*
 * Positive-button handler of the update dialog: it opens UpdateDialogTask's url with an
 * ACTION_VIEW intent started from the file-list activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlListener implements DialogInterface.OnClickListener
{
	private UpdateDialogTask task;

	OpenUrlListener(UpdateDialogTask updateDialogTask)
	{
		this.task = updateDialogTask;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which)
	{
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(this.task.url));
		this.task.owner.listener.adapter.activity.startActivity(i);
	}
}
