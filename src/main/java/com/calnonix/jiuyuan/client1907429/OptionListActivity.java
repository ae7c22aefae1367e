/*
 * Reads the HideAccount flag, adds an OptionListView to mainView, and shows the option title
 * through BaseActivity's showTitleAndList. populateOptions builds the six entries and sets them as
 * listView's adapter, so listView must be set before it is called.
 */
package com.calnonix.jiuyuan.client1907429;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/** The options screen: scan, notification settings, update check, share, about and the server's more options. */
public class OptionListActivity extends BaseActivity {
	public ListView listView;
	public final Handler handler = new Handler();
	/** The HideAccount extra: the about dialog then offers no account management. */
	public boolean hideAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		mainView.addView(new OptionListView(this, this));
		showTitleAndList(getString(R.string.option), null);
	}

	public static void populateOptions(OptionListActivity a) {
		ArrayList<OptionItem> items = new ArrayList<>();
		int[] titles = { R.string.scan, R.string.localsettings, R.string.updatesoftware, R.string.share, R.string.about, R.string.moreoptions };
		for (int i = 0; i < titles.length; i++)
			items.add(new OptionItem(a, a.getString(titles[i]), i + 1));
		a.listView.setAdapter(new OptionListAdapter(a, a, items));
	}
}
