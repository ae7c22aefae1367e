/*
 * Root view of the file browser: it inflates the catalog layout, hands its list view to the
 * activity, and starts listing at the filesystem root.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calnonix.jiuyuan.client1907429.FileListActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout
{
	public FileListLayout(FileListActivity act, Context context)
	{
		super(context);
		inflate(context, R.layout.catalog, this);
		act.listView = (ListView) findViewById(R.id.catalist);
		act.showTitleAndList(null, null);
		FileListActivity.showFiles(act, "/", new File("/").listFiles());
	}
}
