/*
 * Password change screen: inflates cpwd, wires the confirm view's click to a ConfirmClickListener
 * holding both password fields, then sets the activity's title. Its activity field is
 * package-visible so the background task can reach it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.ChangePasswordActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class ChangePasswordView extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
          super(context);
          this.activity = activity;
          this.inflate(context, R.layout.cpwd, this);
          EditText oldPassword = (EditText)this.findViewById(R.id.oldpwd);
          EditText newPassword = (EditText)this.findViewById(R.id.newpwd);
          ((TextView)this.findViewById(R.id.mpwdconfirm)).setOnClickListener(new ConfirmClickListener(this, activity, oldPassword, newPassword));
          // The null second argument means no list accompanies the title.
          activity.showTitleAndList(this.getResources().getString(R.string.changepassword), null);
    }
}
