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
		Bundle b = getIntent().getExtras();
		NewContentInfo info = new NewContentInfo();
		if (b != null) {
			info.scid = b.getInt("SCID");
			info.softId = b.getInt("SoftID");
			info.newLastId = b.getLong("NewLastID");
			info.newContent = b.getString("NewContent", "");
			info.zhuiType = b.getInt("ZhuiType");
			info.zhuiId = b.getInt("ZhuiID");
		}
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.app_name).setMessage(info.newContent)
				.setCancelable(false).setPositiveButton(R.string.seemore, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.cancel, new AlarmCancelListener(this)).show();
	}
}
