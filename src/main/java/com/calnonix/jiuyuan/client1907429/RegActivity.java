/*
 * Adds a RegisterView to the content area that BaseActivity prepares, passing this activity both
 * as the context and as the view's host.
 */
package com.calnonix.jiuyuan.client1907429;

import android.os.Bundle;

import unnamed.RegisterView;

/** Register a new account: hosts RegisterView; RESULT_OK once a session is stored. */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.addView(new RegisterView(this, this));
	}
}
