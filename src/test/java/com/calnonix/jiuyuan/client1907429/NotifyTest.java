/*
 * Covers background notifications and the parsing of push packets. CheckNewService is started from
 * home or from the settings toggle and schedules a repeating alarm. Each alarm makes it check the
 * server for items newer than the stored lastID, and it notifies only within the starttime to
 * endtime hours. The notification opens AlarmAlert, which leads on to main and the item's page.
 * The @Before step sets preferences, notifications, the push queue and the log to a known state,
 * because the tests read the log, lastID and notification 1. The last test feeds hand-built byte
 * packets to TuisongService.receive.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;

import cn.zhui.push.TuisongService;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.PushMessage;

public class NotifyTest extends ServerTest {
	/**
	 * The default preference file, holding the notification hours and lastID.
	 */
	private SharedPreferences settings;
	private NotificationManager nm;

	@Before
	public void reset() {
		settings = app.getSharedPreferences("com.calnonix.jiuyuan.client1907429_preferences", Context.MODE_PRIVATE);
		// lastID 175 marks the newest item already seen, and starttime and endtime are removed so
		// each test sets its own hours.
		settings.edit().remove("starttime").remove("endtime").putString("lastID", "175").commit();
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "u1").commit();
		nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
		// messageQueue is static, so it is emptied to keep entries from other tests out of the
		// count.
		TuisongService.messageQueue.clear();
		ShadowLog.clear();
	}

	/** Job 56: home starts the service, its alarm checks the server, the notification leads to the new item. */
	@Test
	public void newItemNotifiesWithinTheHoursAndOpensTheItem() throws Exception {
		// Item 180 is above lastID 175, so it is the one new item, and its action opens source a1.
		JSONObject item = new JSONObject("{ID:180,Title:'Summer sale',ActionItems:[{ActionType:2,ActionID:21,SourceID:'a1',UIControl:0,Title:'Read'}]}");
		server.store.getJSONObject("Lists").getJSONObject("18").getJSONArray("CItems").put(item);
		startHome();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(CheckNewService.class, service).create();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The alarm repeats every 30 minutes.
		assertEquals(30 * 60000L, alarm.getIntervalMs());

		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// With the start one hour after now and the end at the current hour, the window leaves out
		// the current hour; % 24 wraps midnight, so at hour 23 the start is 0 and the end is 23.
		settings.edit().putString("starttime", "" + (hour + 1) % 24).putString("endtime", "" + hour).commit();
		alarm.operation.send();
		waitFor(() -> true);
		// The extra second gives a background check time to run, so the missing notification, log
		// line and lastID change are meaningful.
		Thread.sleep(1000);
		assertNull(shadowOf(nm).getNotification(1));
		assertTrue(ShadowLog.getLogsForTag("CheckNewService").stream().noneMatch(l -> l.msg.startsWith("Checking")));
		assertEquals("175", settings.getString("lastID", ""));

		// The window now runs from this hour to the next, so the check notifies with id 1 and
		// moves lastID to 180.
		settings.edit().putString("starttime", "" + hour).putString("endtime", "" + (hour + 1) % 24).commit();
		alarm.operation.send();
		waitFor(() -> shadowOf(nm).getNotification(1) != null);
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("Summer sale", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("180", settings.getString("lastID", ""));

		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		// The notification's saved intent opens AlarmAlert, whose dialog shows the item title; its
		// positive button opens main with ZhuiID 180, which then opens the item's page.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Summer sale", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(alert::isFinishing);
		main m = next(alert, main.class);
		assertEquals(180, m.getIntent().getIntExtra("ZhuiID", 0));
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		Intent page = shadowOf(m).getNextStartedActivity();
		assertEquals("a1", page.getStringExtra("SourceID"));
	}

	/** Job 56, started from the settings' toggle: with nothing newer on the server the check raises no notification. */
	@Test
	public void noNewItemRaisesNoNotification() throws Exception {
		LocalSettingsActivity page = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference push = (CheckBoxPreference) page.findPreference("bgnotification");
		// Calling the toggle's change listener with true starts the service as ticking the box
		// would.
		push.getOnPreferenceChangeListener().onPreferenceChange(push, true);
		Robolectric.buildService(CheckNewService.class, shadowOf(page).getNextStartedService()).create();
		shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
		// The wait needs two such log lines, after both the service's creation and the alarm's
		// send have run a check.
		waitFor(() -> ShadowLog.getLogsForTag("CheckNewService").stream().filter(l -> l.msg.startsWith("OK,LastID:175,newCount:0")).count() == 2);
		Thread.sleep(300);
		assertNull(shadowOf(nm).getNotification(1));
	}

	/** Job 57: a push packet is read and logged; one with the same random id replaces the queued one. */
	@Test
	public void pushMessageIsReadAndDeduplicated() throws Exception {
		TuisongService.receive(packet(7, "Hello"));
		TuisongService.receive(packet(8, "Other"));
		// A repeat of random id 7 replaces the first entry, so the queue keeps two entries, with
		// the replacement after id 8 at index 1.
		TuisongService.receive(packet(7, "Hello again"));
		assertEquals(2, TuisongService.messageQueue.size());
		PushMessage last = TuisongService.messageQueue.get(1);
		assertEquals(7, last.randomId);
		assertEquals("0123456789abcdef0123456789abcdef", last.md5);
		assertTrue(ShadowLog.getLogsForTag("TuisongService").stream().anyMatch(l -> l.msg.equals("cmd 5 payload = Hello again")));
	}

	/**
	 * DataOutputStream writes big-endian: a byte 2, then the shorts 1, 5 and randomId, 32 ASCII
	 * bytes read back as md5, an int, the payload's length as a short and its UTF-8 bytes; the 5
	 * is logged as cmd 5.
	 */
	private static byte[] packet(int randomId, String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		byte[] payload = text.getBytes("UTF-8");
		out.writeByte(2);
		out.writeShort(1);
		out.writeShort(5);
		out.writeShort(randomId);
		out.writeBytes("0123456789abcdef0123456789abcdef");
		out.writeInt(1700000000);
		out.writeShort(payload.length);
		out.write(payload);
		return bytes.toByteArray();
	}
}
