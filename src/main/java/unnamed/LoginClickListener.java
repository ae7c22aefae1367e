/*
 * Handles the login button of LoginView: it reads and trims the name and password fields. Only
 * when both are non-empty does it run a LoginRunnable on a new thread, so the request stays off
 * the UI thread.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.calnonix.jiuyuan.client1907429.LoginActivity;

final class LoginClickListener implements OnClickListener {
	private EditText nameField;
	private EditText passwordField;
	final LoginView parent;
	LoginClickListener(LoginView view, LoginActivity activity, EditText username, EditText password) {
		super();
		this.parent = view;
		this.nameField = username;
		this.passwordField = password;
	}
	@Override
	public final void onClick(View v) {
		String name = nameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// Trimming comes first, so input made only of spaces counts as empty and no thread is
		// started.
		if (name != null && password != null && !name.equals("")
				&& !password.equals("")) {
			Runnable task = new LoginRunnable(this, name, password);
			new Thread(task).start();
		}
	}
}
