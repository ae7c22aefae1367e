/*
 * Performs the login request off the UI thread and parses the reply into a LoginResult. The
 * username is encoded into the login URL with the common parameters, and the encoded password is
 * posted as the body. On success it stores the login string in AppConfig2 and in the private
 * "login" preferences, then finishes the activity with RESULT_OK. Rejected logins and any
 * exception are handed to the activity's handler as toast runnables.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.calnonix.jiuyuan.client1907429.LoginActivity;

import java.net.URLEncoder;

//Login button on click
final class LoginRunnable implements Runnable {

	private String username ;
	private String password;
	final LoginClickListener owner; //Login button on click listener

	LoginRunnable(final LoginClickListener clickListener, final String username1 , final String password1) {

		owner = clickListener;
		username = username1 ;
		password = password1 ;
	}

	@Override
	public final void run() {
		try {
			final LoginActivity activity = owner.parent.activity; //get activity

			final String loginUrl = AppConfig2.getServerUrl(activity, "")
					+ "/passport/UserLogin." + AppConfig2.pageExtension + "?u="
					+ URLEncoder.encode(username)
					+ AppConfig2.getCommonParams(activity);

			// The password goes in the POST body instead of the query string that carries the
			// username.
			String result = HttpClient.post(activity, loginUrl , "p=" + URLEncoder.encode(password) , new ActionExtra[0]);	//login		

			final LoginResult loginResult = new LoginResult(result);

			if (loginResult.statusInfo.success) {
				//login succeeded
				AppConfig2.loginStr = loginResult.loginStr;			

				final SharedPreferences sharedPreferences = owner.parent.activity
						.getSharedPreferences("login",
								Context.MODE_PRIVATE);
				final SharedPreferences.Editor editor = sharedPreferences
						.edit();
				editor.putString("loginstr", loginResult.loginStr);
				editor.putString("username", username); // username
				editor.putString("password", ""); //don't save password
				// commit writes synchronously, so the login string is stored before the activity
				// finishes.
				editor.commit();

				owner.parent.activity.setResult(Activity.RESULT_OK);
				owner.parent.activity.finish();
			}  else {
				LoginActivity.getHandler(owner.parent.activity).post(new LoginResultToast(this , loginResult));
			}
		} catch (Exception e1) {
			LoginActivity.getHandler(owner.parent.activity).post(new LoginErrorToast(this , e1));
		}
	}
}
