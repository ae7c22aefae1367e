/*
 * Adds a ChangePasswordView to BaseActivity's mainView. It keeps one Handler, bound to the thread
 * that constructs the activity, which other classes fetch through getHandler to post work back to
 * it.
 */
package com.calnonix.jiuyuan.client1907429;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

/** Change the password with the old one: hosts ChangePasswordView. */
public class ChangePasswordActivity extends BaseActivity {
	private final Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.addView(new ChangePasswordView(this, this));
	}
}
