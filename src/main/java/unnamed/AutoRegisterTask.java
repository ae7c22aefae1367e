/*
 * Registers a device account automatically. In the background it calls the passport UserRegAuto
 * endpoint with the DevName string and the common parameters. It parses the reply into an
 * AutoRegResult and keeps that result's success flag and message. Back on the UI thread, success
 * stores the login string in AppConfig2 and saves the login string, user name and password to the
 * private "login" preferences. It then sets main.autoRegistered and calls main.startInit. Failure
 * shows the message in a long toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.main;

// 自动注册
public final class AutoRegisterTask extends AsyncTask
{
	private Context context;

	private String message;

	private boolean success = false;

	private AutoRegResult loginResult;

	public AutoRegisterTask(Context context)
	{
		super();
		this.context = context;
	}

	protected final Object doInBackground(Object aobj[])
	{
		try
		{
			// 接口地址
			String url = (new StringBuilder()).append(AppConfig2.getServerUrl(context, "")).append("/passport/UserRegAuto.")
					.append(AppConfig2.pageExtension).append("?DevName=").append(context.getString(R.string.DevName))
					.append(AppConfig2.getCommonParams(context)).toString();
			String result = HttpClient.request(context, url, 0, false, true);
			loginResult = new AutoRegResult(result);

			// 自动注册是否成功
			success = loginResult.status.success;
			// The message is kept on success too, because it becomes the title of the credentials
			// dialog.
			message = loginResult.status.message;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			// After an exception, success stays false, so onPostExecute toasts the exception
			// message.
			message = exception.getMessage();
		}
		return success;
	}

	protected final void onPostExecute(Object obj)
	{
		if (success)
		{
			// 登录结果
			AppConfig2.loginStr = loginResult.loginStr;
			// 保存自动登录的密码
			String newPassword = loginResult.password;
			// 是否需要显示自动登录成功提示信息
			if (context.getString(R.string.AutoReg).equals(""))
			{
				// The dialog with the generated user name and password appears only when the
				// AutoReg string resource is empty.
				AlertDialog dialog = new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(
						message).setMessage(
						context.getString(R.string.autoreg) + "：\n\n" + context.getString(R.string.username) + "："
								+ loginResult.userName + context.getString(R.string.password) + "：" + newPassword + "\n\n"
								+ context.getString(R.string.messagestring5)).show();
			}

			// 保存自动登录结果
			SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", loginResult.loginStr);
			editor.putString("username", loginResult.userName);
			editor.putString("password", newPassword);
			// commit writes the preferences synchronously, before startInit is called.
			editor.commit();

			main.autoRegistered = true;
			ApiClient.log("reg success");

			// 启动项初始化加载器
			main.startInit(context);
		}
		else
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		super.onPostExecute(obj);
	}
}
