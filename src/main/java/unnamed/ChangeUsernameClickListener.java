/*
 * Keeps the old-password and new-name fields of the change-username form. On confirm, it starts a
 * background thread running ChangeUsernameRunnable, which reads those fields and reaches the
 * activity through owner.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.calnonix.jiuyuan.client1907429.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {

    final ChangeUsernameView owner;
    final EditText oldPasswordField;
    final EditText newNameField;

    ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText oldPasswordField, EditText newNameField) {
        this.owner = owner;
        this.oldPasswordField = oldPasswordField;
        this.newNameField = newNameField;
    }

    @Override
    public void onClick(View v) {
        new Thread(new ChangeUsernameRunnable(this)).start();
    }

}
