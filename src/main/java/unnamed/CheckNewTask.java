/*
 * Polls the server once for content newer than the last seen ID and, when some exists, raises a
 * notification. run() reads the vibrate flag and stored lastID from the default preferences file,
 * builds the NewCheck URL, and parses the reply into a CheckResponse. It saves the reply's lastId
 * for the next poll, adds the new count to the static CheckAlarmReceiver.unreadCount, and posts
 * through the receiver's notificationManager. Any exception along the way is only logged, so a
 * failed poll leaves the stored lastID untouched.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.calnonix.jiuyuan.client1907429.AlarmAlert;
import com.calnonix.jiuyuan.client1907429.CheckAlarmReceiver;
import com.calnonix.jiuyuan.client1907429.R;

public final class CheckNewTask extends Thread
{
	private CheckAlarmReceiver receiver;
	private Context context;

	public CheckNewTask(CheckAlarmReceiver receiver, Context context)
	{
		super();
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public final void run()
	{
		try
		{
			ApiClient.log("CheckNewService", "Checking new content...");
			SharedPreferences sp =
			    this.context.getSharedPreferences("com.calnonix.jiuyuan.client1907429_preferences", Context.MODE_PRIVATE);
			boolean vibrate = sp.getBoolean("vibrate", false);
			// Defaults to "0" until a successful poll has stored an ID.
			String lastID = sp.getString("lastID", "0");
			Context ctx = this.context;
			String url =
			    AppConfig2.getServerUrl(ctx, "") + "/content/NewCheck." + AppConfig2.pageExtension + "?ZID=0&LastID=" + lastID
			        + AppConfig2.getCommonParams(ctx);
			String result = HttpClient.request(ctx, url, 0, false, true);
			CheckResponse cr = new CheckResponse(result);
			NewContentInfo newInfo = new NewContentInfo();
			newInfo.newContent = cr.content;
			// An empty lastId maps to 0; otherwise "1234" becomes 1234L, and a non-numeric value
			// throws into the catch below, so no notification is shown.
			newInfo.newLastId = cr.lastId.equals("") ? 0 : Long.parseLong(cr.lastId);
			newInfo.newContent = cr.content;
			newInfo.zhuiType = cr.zhuiType;
			newInfo.zhuiId = cr.zhuiId;
			ApiClient.log("CheckNewService", "OK,LastID:" + cr.lastId + ",newCount:" + cr.newCount);
			if (cr.status.success)
			{
				// Only a non-empty, non-zero ID is saved, so a reply lacking one keeps the
				// previous cursor for the next poll.
				if (!cr.lastId.equals("0") && !cr.lastId.equals(""))
				{
					lastID = cr.lastId;
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("lastID", lastID);
					editor.commit();
				}
				int newCount = cr.newCount;
				ApiClient.log("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);
				if (newCount != 0)
				{
					// Static counter on CheckAlarmReceiver, so counts from successive polls
					// accumulate.
					CheckAlarmReceiver.unreadCount += newCount;
					String appName = this.context.getString(R.string.app_name);
					long now = System.currentTimeMillis();
					String notifyTitle =
					    this.context.getString(R.string.new_) + this.context.getString(R.string.app_name)
					        + this.context.getString(R.string.message);
					String notifyContent = cr.content;
					// 设置PendingIntent
					Intent notifyIntent = new Intent(this.context, AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", newInfo.scid);
					bundle.putInt("SoftID", newInfo.softId);
					bundle.putLong("NewLastID", newInfo.newLastId);
					bundle.putString("NewContent", newInfo.newContent);
					bundle.putInt("ZhuiType", newInfo.zhuiType);
					bundle.putInt("ZhuiID", newInfo.zhuiId);
					notifyIntent.putExtras(bundle);
					// Request code 0 is reused on every poll; FLAG_UPDATE_CURRENT puts the new
					// extras into the existing PendingIntent instead of keeping the old ones.
					PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
					@SuppressWarnings("deprecation")
					Notification notification = new Notification(R.drawable.icon32x32, appName, now);
					// 设置声音提示
					notification.defaults |= Notification.DEFAULT_SOUND;
					// 设置震动提示
					if (vibrate)
					{
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}
					// 点击通知后自动取消
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					// 设置通知提示的文本消息 参数1 上下文 参数2 标题 参数3 对应信息 参数4 PendingIntent
					notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(notifyTitle).setContentText(notifyContent).setContentIntent(contentIntent).setChannelId(CheckAlarmReceiver.CHANNEL).build();
					// 通知管理器通知
					ApiClient.log("CheckNewService", "Ready notify:" + newCount);
					// The fixed id 1 makes each new notification replace the previous one rather
					// than stacking.
					this.receiver.notificationManager.notify(1, notification);
				}
			}
		}
		catch (Exception ex)
		{
			ApiClient.log("CheckNewService", "error2:" + ex.getMessage());
		}
	}
}
