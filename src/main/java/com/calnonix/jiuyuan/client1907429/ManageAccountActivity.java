/*
 * Adds a ManageAccountView to mainView. The public listView is not set here, so it stays null
 * until set from outside.
 */
package com.calnonix.jiuyuan.client1907429;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** Account management: the list of ManageAccountView opens the account screens. */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.addView(new ManageAccountView(this, this));
	}
}
