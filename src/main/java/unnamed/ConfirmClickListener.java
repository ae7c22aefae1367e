/*
 * Confirm click handler; each click starts its own thread running a PasswordChangeTask, so two
 * clicks send two requests. Its fields are package-visible so the task can read the inputs.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.calnonix.jiuyuan.client1907429.ChangePasswordActivity;

final class ConfirmClickListener implements View.OnClickListener {
      final ChangePasswordView view;
      final EditText oldPassword;
      final EditText newPassword;

      ConfirmClickListener(ChangePasswordView view, ChangePasswordActivity activity, EditText oldPassword, EditText newPassword) {
         this.view = view;
         this.oldPassword = oldPassword;
         this.newPassword = newPassword;
      }

      public final void onClick(View clicked) {
    	  new Thread(new PasswordChangeTask(this)).start();
      }
   }
