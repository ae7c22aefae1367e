/*
 * Copies the new-content fields from the launching intent's extras into a NewContentInfo and shows
 * its text in a dialog. The dialog's two buttons hand off to AlarmOpenListener, which gets this
 * activity and the info, or to AlarmCancelListener, which gets only the activity.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmCancelListener;
import unnamed.AlarmOpenListener;
import unnamed.NewContentInfo;

/** Opened from a new-content notification: shows the content and offers to open it in main. */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		NewContentInfo info = new NewContentInfo();
		// Without extras the info keeps the values its constructor gives, so the message is
		// whatever newContent starts as.
		if (extras != null) {
			info.scid = extras.getInt("SCID");
			info.softId = extras.getInt("SoftID");
			info.newLastId = extras.getLong("NewLastID");
			// A missing NewContent key yields "" instead of null.
			info.newContent = extras.getString("NewContent", "");
			info.zhuiType = extras.getInt("ZhuiType");
			info.zhuiId = extras.getInt("ZhuiID");
		}
		// Because the dialog is not cancelable, back cannot dismiss it; it closes only through one
		// of the two listeners.
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.app_name).setMessage(info.newContent)
				.setCancelable(false).setPositiveButton(R.string.seemore, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.cancel, new AlarmCancelListener(this)).show();
	}
}
