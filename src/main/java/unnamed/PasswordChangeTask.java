/*
 * Runs off the UI thread to change the password. It reads both fields, posts them URL-encoded with
 * the common parameters to the UserPswEdit page and parses the reply. It then posts the server's
 * message as a toast through the activity's Handler. On success it clears the saved password in
 * the "login" preferences and finishes the activity. Any exception is posted as an error toast
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnonix.jiuyuan.client1907429.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
      final ConfirmClickListener listener;

      PasswordChangeTask(ConfirmClickListener listener) {
         this.listener = listener;
      }

      public final void run() {
         try {
            final String oldPassword = this.listener.oldPassword.getText().toString();
            final String newPassword = this.listener.newPassword.getText().toString();
            
            ChangePasswordActivity activity = this.listener.view.activity;
            // The server base URL comes from AppConfig2 with an empty second argument, and the
            // page suffix comes from AppConfig2.pageExtension.
            String url = AppConfig2.getServerUrl(activity, "") + "/passport/UserPswEdit." + AppConfig2.pageExtension;

            String content = HttpClient.post(activity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + AppConfig2.getCommonParams(activity), new ActionExtra[0]);
            ApiResponse res = new ApiResponse(content);
            
            String msg = res.status.message;
            
            // The toast is posted to the activity's Handler because this code runs on a worker
            // thread.
            ChangePasswordActivity.getHandler(activity).post(new ToastMessageRunnable(this, msg));
            
            if(res.status.success) {
               // 修改成功，清除保存的密码
               SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
               SharedPreferences.Editor editor = prefs.edit();
               // The stored password is overwritten with an empty string, and commit writes it
               // before finish.
               editor.putString("password", "");
               editor.commit();
               activity.finish();
            }
         } catch (Exception e) {
            ChangePasswordActivity activity = this.listener.view.activity;
            ChangePasswordActivity.getHandler(activity).post(new ToastErrorRunnable(this, e));
         }

      }
   }
