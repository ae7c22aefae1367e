/*
 * Handles the register button of RegisterView: it trims all four fields and, when name and
 * password are non-empty, runs a RegisterTask with them on a new thread. Phone and email may be
 * empty, and RegisterTask then leaves them out of the request.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.calnonix.jiuyuan.client1907429.RegActivity;

final class RegisterClickListener implements OnClickListener {
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText mailField;
	
	/**
	 * Package-visible so RegisterTask can reach the activity through parent.activity.
	 */
	final RegisterView parent;
	
	RegisterClickListener (RegisterView view, RegActivity activity,
			EditText username, EditText password, EditText phone, EditText mail) {
		this.parent = view;
		this.nameField = username;
		this.passwordField = password;
		this.phoneField = phone;
		this.mailField = mail;
	}
	
	@Override
	public final void onClick(View v) {
		String name = nameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		String phone = phoneField.getText().toString().trim();
		String email = mailField.getText().toString().trim();
		
		if (name != null && password != null && !name.equals("")
				&& !password.equals("")) {
			new Thread(new RegisterTask(this, name, password, phone, email)).start();
		}
	}
}
