/*
 * On each alarm broadcast, reads the start and end hours from the app's preference file and
 * returns if the current hour is outside that window. Otherwise it makes sure the notification
 * channel exists and starts a CheckNewTask with this receiver and the context.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Calendar;

import unnamed.CheckNewTask;

/** The alarm: between the settings' start and end hours it runs one new-content check. */
public class CheckAlarmReceiver extends BroadcastReceiver {
	public static final String CHANNEL = "newcontent";
	public static int unreadCount = 0;
	/**
	 * Assigned in onReceive before the task starts.
	 */
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences sp = context.getSharedPreferences("com.calnonix.jiuyuan.client1907429_preferences", Context.MODE_PRIVATE);
		// The hours are stored as strings, so they are parsed here; a non-numeric value throws
		// NumberFormatException. The defaults 0 and 24 let every hour through.
		int start = Integer.parseInt(sp.getString("starttime", "0")), end = Integer.parseInt(sp.getString("endtime", "24"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// With start 8 and end 22, the check runs for hours 8 to 21. With start 22 and end 6 the
		// window wraps midnight: 23 and 3 run, 12 is skipped. If start equals end, every hour is
		// skipped.
		if (start <= end ? hour < start || hour >= end : hour < start && hour >= end)
			return;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from API 26. Creating one with an existing ID does not duplicate it,
		// so this can run on every alarm.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		new CheckNewTask(this, context).start();
	}
}
