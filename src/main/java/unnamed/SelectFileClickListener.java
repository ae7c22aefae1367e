/*
 * Confirms a file pick: the chosen path goes back as the action string of the result Intent with
 * RESULT_OK, and the file-list activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SelectFileClickListener implements DialogInterface.OnClickListener
{
	private ItemClickListener item;

	private String path;

	SelectFileClickListener(ItemClickListener holder, String filePath)
	{
		this.item = holder;
		this.path = filePath;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which)
	{
		this.item.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setAction(this.path));
		this.item.adapter.activity.finish();
	}
}
