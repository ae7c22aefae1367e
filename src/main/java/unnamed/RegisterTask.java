/*
 * Sends a registration request from a background thread: the user name and the optional phone and
 * email go in the URL, and the password goes in the POST body. On success it saves the returned
 * login string and the name, marks the activity RESULT_OK and finishes it. Otherwise it shows the
 * server's message, or the exception's message, as a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.widget.Toast;

import java.net.URLEncoder;

final class RegisterTask implements Runnable {
	private String name;
	
	private String password;
	
	private String phone;
	
	private String email;
	
	private RegisterClickListener listener;
	
	RegisterTask(RegisterClickListener listener, String name, String password, String phone, String email) {
		this.listener = listener;
		this.name = name;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
	
	@Override
	public final void run() {
		try {
			// Each value is URL-encoded, e.g. the name "a b" becomes "a+b".
			String loginUrl = AppConfig2.getServerUrl(this.listener.parent.activity, "") + "/passport/UserReg."
					+ AppConfig2.pageExtension
					+ "?UserName=" + URLEncoder.encode(this.name)
					+ AppConfig2.getCommonParams(this.listener.parent.activity);
			
			// A blank phone or email is skipped entirely rather than sent empty.
			if (this.phone != null && !this.phone.equals("")) {
				loginUrl += "&UserPhone=" + URLEncoder.encode(this.phone);
			}
			
			if (this.email != null && !this.email.equals("")) {
				loginUrl += "&UserEmail=" + URLEncoder.encode(this.email);
			}
			
			/** 解析登录结果. */
			LoginResult loginResult = new LoginResult(
					HttpClient.post(this.listener.parent.activity, loginUrl, "PassWord=" + URLEncoder.encode(this.password), new ActionExtra[0]));
			
            if(loginResult.statusInfo.success){
                 // The login string is kept both in AppConfig2.loginStr for the running process
                 // and in the "login" file that the about dialog reads the username from.
                 AppConfig2.loginStr = loginResult.loginStr;
                 /** 保存用户登录凭证信息. */
 				SharedPreferences login = 
 					this.listener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
 				Editor et = login.edit();
 				et.putString("loginstr", loginResult.loginStr);
 				et.putString("username", this.name);
 				// The password is stored as an empty string, so only the login string is kept.
 				et.putString("password", "");
 				// commit writes before returning; this runs on the worker thread, not the UI
 				// thread.
 				et.commit();
 				this.listener.parent.activity.setResult(Activity.RESULT_OK);
 				this.listener.parent.activity.finish();
            } else {
				// Toasts are posted with runOnUiThread because this code runs on a plain worker
				// thread.
				this.listener.parent.activity.runOnUiThread(() -> Toast.makeText(this.listener.parent.activity, loginResult.statusInfo.message, Toast.LENGTH_LONG).show());
            }
		} catch (Exception e) {
			e.printStackTrace();
			this.listener.parent.activity.runOnUiThread(() -> Toast.makeText(this.listener.parent.activity, e.getMessage(), Toast.LENGTH_LONG).show());
		}
	}
}
