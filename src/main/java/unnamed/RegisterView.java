/*
 * Registration screen view: it inflates the userreg layout into itself and sets the activity title
 * to the new-user string. It gives the reg button a RegisterClickListener that holds the name,
 * password, phone and email fields.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.RegActivity;

public final class RegisterView extends RelativeLayout {
	final RegActivity activity;
	public RegisterView(RegActivity regActivity, Context context) {
		super(context);
		this.activity = regActivity;
		// Must run before the lookups, since the fields exist only once the layout is attached.
		inflate(context, R.layout.userreg, this);

		EditText username = (EditText) this.findViewById(R.id.regname);
		EditText password = (EditText) this.findViewById(R.id.regpassword);
		EditText phone = (EditText) this.findViewById(R.id.regphone);
		EditText email = (EditText) this.findViewById(R.id.regmail);
		TextView reg = (TextView) this.findViewById(R.id.reg);
		reg.setOnClickListener(new RegisterClickListener(this, regActivity, username, password, phone, email));	
		// null is passed as the second argument, as in LoginView.
		regActivity.showTitleAndList(this.getResources().getString(R.string.regnewuser), null);
	}
}
