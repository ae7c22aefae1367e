/*
 * The activity fills mainView with a FileListLayout. showFiles rebuilds paths with the shown
 * folder first and the sorted entries after it, puts the folder in the title, and sets a
 * FileListAdapter over a copy. getPaths exposes the live list, whose indexes match the adapter's
 * rows at the time it was set.
 */
package com.calnonix.jiuyuan.client1907429;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/**
 * Picks a file to attach to a form (started with isExtends for request 3). Row 0 of the list is
 * the folder shown (the up row), then its folders, then its files; the pick returns as the
 * result intent's action.
 */
public class FileListActivity extends BaseActivity {
	public ListView listView;
	/**
	 * Index 0 is always the shown folder.
	 */
	private final ArrayList<String> paths = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.addView(new FileListLayout(this, this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	public static ArrayList<String> getPaths(FileListActivity activity) {
		return activity.paths;
	}

	public static void showFiles(FileListActivity activity, String path, File[] files) {
		// titleView and listView must already be set, or this throws NullPointerException.
		activity.titleView.setText(path);
		activity.paths.clear();
		activity.paths.add(path);
		// A null array leaves only the folder row.
		if (files != null) {
			// Folders sort first, then by File.compareTo on the paths. For example, [b.txt, A/,
			// a.txt] becomes A/, a.txt, b.txt.
			Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.compareTo(b));
			for (File file : files)
				activity.paths.add(file.getAbsolutePath());
		}
		// The adapter gets a copy, so a later clear of paths does not change the rows already on
		// screen.
		activity.listView.setAdapter(new FileListAdapter(activity, activity, new ArrayList<>(activity.paths)));
	}
}
