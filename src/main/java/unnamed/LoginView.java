/*
 * Login screen view: it inflates the login layout into itself, wires the login button to a
 * LoginClickListener holding both text fields, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.LoginActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class LoginView extends RelativeLayout {
	final LoginActivity activity;

	public LoginView(LoginActivity loginActivity, Context context) {
		super(context);
		this.activity = loginActivity;
		// inflate must run before the findViewById calls, since the fields exist only once the
		// layout is attached to this view.
		inflate(context, R.layout.login, this);
		EditText username = (EditText) this.findViewById(R.id.username);
		EditText password = (EditText) this.findViewById(R.id.password);
		TextView login = (TextView) this.findViewById(R.id.login);
		login.setOnClickListener(new LoginClickListener(this, loginActivity, username,
				password));
		// Passes the user-login string as the title and null as the second argument.
		loginActivity.showTitleAndList(this.getResources().getString(R.string.userlogin), null);
	}
}
