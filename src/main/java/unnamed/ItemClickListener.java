/*
 * Handles taps on file-browser rows: row 0 moves to the parent directory, and a directory row
 * opens that directory. A file row asks for confirmation before SelectFileClickListener returns
 * its path.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.FileListActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.io.File;

final class ItemClickListener implements View.OnClickListener
{
	final FileListAdapter adapter;

	private int position;

	ItemClickListener(FileListAdapter owner, int position)
	{
		super();
		this.adapter = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		int itemPos = this.position;
		// Positions at or beyond the current path list are ignored.
		if (FileListActivity.getPaths(this.adapter.activity).size() > this.position)
		{
			if (position == 0)
			{
				java.io.File cur = new java.io.File(FileListActivity.getPaths(this.adapter.activity).get(itemPos));
				// At the filesystem root getParent() is null, so tapping the back row does
				// nothing.
				if (cur.getParent() != null)
				{
					FileListActivity.showFiles(this.adapter.activity, cur.getParent(), cur.getParentFile().listFiles());
				}
			}
			else
			{
				// dir
				File f = new File(FileListActivity.getPaths(this.adapter.activity).get(itemPos));
				if (f.isDirectory())
				{
					FileListActivity.showFiles(this.adapter.activity, f.getAbsolutePath(), f.listFiles());
				}
				else
				{
					// 用户选择的文件
					String filePath = FileListActivity.getPaths(this.adapter.activity).get(itemPos);
					// Cancel uses NoOpClickListener, so declining just closes the dialog and
					// leaves the list as it is.
					AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(v.getContext());
					dlgBuilder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring4)
					        .setPositiveButton(R.string.ensure, new SelectFileClickListener(this, filePath))
					        .setNegativeButton(R.string.cancel, new NoOpClickListener(this)).show();
				}
			}
		}
	}
}
