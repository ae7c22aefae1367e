/*
 * Shows the stored user name in a padded text view in BaseActivity's content area and titles the
 * page; with no name stored, the label is followed by nothing.
 */
package com.calnonix.jiuyuan.client1907429;

import android.os.Bundle;
import android.widget.TextView;

/** User info: the signed-in account's name, as stored in the "login" preferences. */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setPadding(20, 20, 20, 20);
		text.setText(getString(R.string.username) + "：" + getSharedPreferences("login", MODE_PRIVATE).getString("username", ""));
		mainView.addView(text);
		showTitleAndList(getString(R.string.userinfo), null);
	}
}
