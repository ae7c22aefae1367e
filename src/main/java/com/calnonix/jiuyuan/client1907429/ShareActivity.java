/*
 * Reads what to share from the launching intent, then lists three share targets in a plain
 * ListView whose clicks go to ShareItemClickListener. The static accessors give that listener the
 * item list and a progress dialog slot it can read and set while a share runs.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * The share screen: lists the share targets for an item (extras ActionItem, Title, optional
 * ImageURL and Description). The link is the item's URL, else the app's share page.
 */
public class ShareActivity extends Activity {
	public String title, imageUrl, description, link;
	private final ArrayList<ShareItem> shareItems = new ArrayList<>();
	private ProgressDialog progressDialog;

	public static ArrayList<ShareItem> getShareItems(ShareActivity a) { return a.shareItems; }
	public static ProgressDialog getProgressDialog(ShareActivity a) { return a.progressDialog; }
	public static void setProgressDialog(ShareActivity a, ProgressDialog dialog) { a.progressDialog = dialog; }

	public static void showToast(ShareActivity a, Activity context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		title = getIntent().getStringExtra("Title");
		imageUrl = getIntent().getStringExtra("ImageURL");
		// Only an absent Description falls back to the title; a Description extra that is present
		// but null stays null.
		description = getIntent().hasExtra("Description") ? getIntent().getStringExtra("Description") : title;
		// With no ActionItem extra, or one whose URL is empty, the link is the app's page built
		// from the SCID string resource.
		link = item != null && item.url.length() > 0 ? item.url : "http://app.sharelink.example/m/s" + getString(R.string.SCID) + ".aspx";
		// Each target carries a number from 1 to 3 with its label; the order added here is the
		// order on screen, and the adapter shows each item through its toString.
		shareItems.add(new ShareItem(1, getString(R.string.share_wxfriend)));
		shareItems.add(new ShareItem(2, getString(R.string.share_wxtimeline)));
		shareItems.add(new ShareItem(3, getString(R.string.sendmail)));
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<ShareItem>(this, android.R.layout.simple_list_item_1, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(list);
	}
}
