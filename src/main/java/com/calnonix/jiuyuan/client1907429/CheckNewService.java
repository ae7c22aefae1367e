/*
 * While the service exists, AlarmManager fires CheckAlarmReceiver repeatedly, starting immediately
 * and waking the device. onDestroy cancels that same alarm by building an equal PendingIntent
 * through alarm(). Binding returns a ServiceBinder for this service.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ServiceBinder;

/** Sets a repeating alarm, every "interval" minutes of the settings, that runs the new-content check. */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new ServiceBinder(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The interval is stored in minutes as a string: "30" becomes 1,800,000 ms. A non-numeric
		// value throws NumberFormatException.
		long interval = Long.parseLong(getSharedPreferences("com.calnonix.jiuyuan.client1907429_preferences", Context.MODE_PRIVATE)
				.getString("interval", "30")) * 60000L;
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, alarm());
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarm());
		super.onDestroy();
	}

	/**
	 * Both calls build equal PendingIntents (same request code 0 and same target), so cancel
	 * matches the alarm set in onCreate.
	 */
	private PendingIntent alarm() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
	}
}
