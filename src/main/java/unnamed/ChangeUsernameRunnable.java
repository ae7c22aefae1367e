/*
 * Sends the username change to the server away from the UI thread, then posts toasts back to the
 * UI through the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnonix.jiuyuan.client1907429.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable implements Runnable {

    final ChangeUsernameClickListener owner;

    ChangeUsernameRunnable(ChangeUsernameClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            String oldPassword = owner.oldPasswordField.getText().toString();
            String newUsername = owner.newNameField.getText().toString();
            ChangeUsernameActivity activity = owner.owner.activity;

            // The new name goes in the query string and the old password in the POST body; both
            // are URL-encoded so characters such as & or spaces cannot split the parameters.
            String url = AppConfig2.getServerUrl(activity, "") + "/passport/UserNameEdit." + AppConfig2.pageExtension
                    + "?NewUserName=" + URLEncoder.encode(newUsername)
                    + AppConfig2.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(oldPassword), new ActionExtra[0]));

            String toast = result.statusInfo.message;
            // Once a response is parsed, the server's status message is toasted on the UI thread
            // whether or not the change succeeded.
            ChangeUsernameActivity.getHandler(owner.owner.activity).post(new ChangeUsernameToastRunnable(this, toast));

            // Only on success is the new login string adopted in memory, saved together with the
            // new name, and the screen closed.
            if (result.statusInfo.success) {
                AppConfig2.loginStr = result.loginStr;

                // Save these strings to the Preferences file
                SharedPreferences prefs = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("loginstr", result.loginStr);
                editor.putString("username", newUsername);
                editor.commit();

                owner.owner.activity.finish();
            }
        } catch (Exception e) {
            // Any failure, whether in the request or in parsing the reply, becomes a toast with
            // the exception message, and nothing is saved.
            ChangeUsernameActivity.getHandler(owner.owner.activity).post(new ChangeUsernameErrorRunnable(this, e));
        }
    }

}
