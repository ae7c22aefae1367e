/*
 * Adds a LoginView to BaseActivity's mainView. It keeps one Handler, bound to the thread that
 * constructs the activity, which other classes fetch through getHandler.
 */
package com.calnonix.jiuyuan.client1907429;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/** Log in (or switch account): hosts LoginView; RESULT_OK once a session is stored. */
public class LoginActivity extends BaseActivity {
	private final Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.addView(new LoginView(this, this));
	}
}
