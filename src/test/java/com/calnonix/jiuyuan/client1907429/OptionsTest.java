/*
 * Exercises the options screen that the home tab bar opens: its entry list, QR scanning through
 * CaptureActivity, notification settings that drive CheckNewService, the update check and the
 * about dialog. Each test starts with ServerTest's startHome and openOptions, then picks entries
 * by their item id through tapOption. Worker results are awaited with waitFor, which idles the
 * main looper. The reset step clears only the notification keys and stores a username in the
 * "login" file, which the about dialog reports. The helpers scan, qr and change play the camera's
 * part and the settings screen's own tap handling.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.client.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiFormShowList;

public class OptionsTest extends ServerTest {
	/**
	 * Handle on the default preferences file, taken again before every test. The notification
	 * tests read back through it what LocalSettingsActivity stored.
	 */
	private SharedPreferences settings;

	@Before
	public void reset() {
		// JUnit runs a superclass's @Before methods first, so ServerTest has already written its
		// server address here. That is why only the notification keys are removed below, not the
		// whole file.
		settings = app.getSharedPreferences("com.calnonix.jiuyuan.client1907429_preferences", Context.MODE_PRIVATE);
		// the default preferences file: it also holds ServerTest's ServerUrl
		settings.edit().remove("bgnotification").remove("vibrate").remove("interval").remove("starttime").remove("endtime").commit();
		// The about test expects this account name in its message.
		app.getSharedPreferences("login", 0).edit().putString("username", "amy").commit();
	}

	/** Job 48: the home tab bar's last cell opens the options; the server's more options open its form. */
	@Test
	public void optionsListTheEntriesAndOpenTheServersMoreOptions() {
		OptionListActivity o = openOptions(startHome());
		// Titles are checked by position against views that the adapter binds fresh. The count
		// check means any added entry fails this test.
		ListAdapter a = o.listView.getAdapter();
		String[] titles = { "Scan a QR code", "Notification settings", "Software update", "Share", "About", "More options" };
		assertEquals(titles.length, a.getCount());
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], ((TextView) a.getView(i, null, o.listView).findViewById(R.id.text)).getText().toString());
		// tapOption matches the adapter's item id, not the position. Id 6 is the entry that opens
		// the server's form; the title and ActionID 700 below confirm it.
		tapOption(o, 6);
		// The start may only come after a looper round, so the test polls before it takes the
		// intent.
		waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
		BaseActivity form = next(o, BaseActivity.class);
		// The form page receives its definition as a serializable ApiFormShowList extra.
		ApiFormShowList list = (ApiFormShowList) form.getIntent().getSerializableExtra("ApiFormShowList");
		assertEquals("Options", list.title);
		assertEquals(700, form.getIntent().getIntExtra("ActionID", 0));
	}

	/** Job 49: a QR link decodes and the options open it; a picture with no code brings nothing back. */
	@Test
	public void scannedLinkOpensAndAPictureWithoutCodeReturnsNothing() throws Exception {
		OptionListActivity o = openOptions(startHome());
		String link = server.baseUrl() + "/m/s1907429.aspx";
		// scan returns the scanner's result code after handing the result to the options screen.
		assertEquals(Activity.RESULT_OK, scan(o, qr(link)));
		// The options screen answers a decoded link with ACTION_VIEW on exactly the decoded text.
		Intent view = shadowOf(o).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());

		// A 200×200 all-white bitmap holds no code. The scanner cancels, and the options screen
		// toasts and starts nothing.
		Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		blank.eraseColor(Color.WHITE);
		assertEquals(Activity.RESULT_CANCELED, scan(o, blank));
		assertEquals("No code found in the picture", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(o).getNextStartedActivity());
	}

	/** Job 50: each change is stored; push off/on and the interval stop and start CheckNewService and its alarm. */
	@Test
	public void notificationSettingsAreStoredAndDriveTheCheckService() {
		OptionListActivity o = openOptions(startHome());
		tapOption(o, 2);
		LocalSettingsActivity s = next(o, LocalSettingsActivity.class);
		// startHome may already have started services, so the record is cleared. The next-stopped
		// and next-started checks then see only what the changes below cause.
		shadowOf(app).clearStartedServices();

		// change calls the preference's listener as the screen would. Turning push off stops
		// CheckNewService, and turning it on starts it.
		change(s.findPreference("bgnotification"), false);
		assertFalse(settings.getBoolean("bgnotification", true));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		change(s.findPreference("bgnotification"), true);
		assertTrue(settings.getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// A new interval updates the summary and restarts the service: it is stopped, then started
		// again.
		change(s.findPreference("interval"), "15");
		assertEquals("Every 15 minutes", s.findPreference("interval").getSummary());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		Intent restarted = shadowOf(app).getNextStartedService();
		// The alarm is scheduled only when the service is created, so the test builds it from the
		// started intent. It then expects a repeat of 15 × 60000 = 900000 ms.
		Robolectric.buildService(CheckNewService.class, restarted).create();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(15 * 60000L, alarm.getIntervalMs());

		// Vibration and the start and end hours are stored as given. The end hour's summary is the
		// value followed by the oclock string, for example "22" plus that string.
		change(s.findPreference("vibrate"), true);
		change(s.findPreference("starttime"), "8");
		change(s.findPreference("endtime"), "22");
		assertTrue(settings.getBoolean("vibrate", false));
		assertEquals("8", settings.getString("starttime", ""));
		assertEquals("22", settings.getString("endtime", ""));
		assertEquals("22" + s.getString(R.string.oclock), s.findPreference("endtime").getSummary());
	}

	/** Job 51: a newer version on the server offers its download; the same version says it is current. */
	@Test
	public void updateCheckOffersTheNewerVersionOrSaysItIsCurrent() throws Exception {
		OptionListActivity o = openOptions(startHome());
		// The latest dialog is remembered so that the wait ends once the check's own dialog
		// appears.
		Dialog before = ShadowDialog.getLatestDialog();
		tapOption(o, 3);
		waitFor(() -> ShadowDialog.getLatestDialog() != before);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(d).getMessage().toString();
		assertTrue(message, message.contains("Current version：1.0") && message.contains("New version：2.0"));
		// Accepting the offer opens the server's download link.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
		assertEquals(server.baseUrl() + "/download/client.apk", shadowOf(o).getNextStartedActivity().getDataString());

		// The server now reports 1.0, the same as the app's current version, so the check shows a
		// toast instead of a dialog.
		server.store.getJSONObject("Update").put("NewVersion", "1.0");
		// Toasts are counted so that the wait ends on the new one, not an earlier toast.
		int toasts = ShadowToast.shownToastCount();
		tapOption(o, 3);
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("You have the newest version", ShadowToast.getTextOfLatestToast());
	}

	/** Job 52: about shows the account and the app's version; account management unless the server hides it. */
	@Test
	public void aboutShowsAccountAndVersion() throws Exception {
		AlertDialog d = about(openOptions(startHome()));
		String message = shadowOf(d).getMessage().toString();
		assertTrue(message, message.contains("Current account：amy") && message.contains("Current version：1.0"));
		assertEquals(View.VISIBLE, d.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());

		// HideAccount in the server's Config hides the account button. A new home and options
		// screen are opened after the change, so the dialog comes from a fresh load.
		server.store.getJSONObject("Config").put("HideAccount", true);
		d = about(openOptions(startHome()));
		assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
	}

	/**
	 * The test does not wait here: the latest alert is taken right after the tap.
	 */
	private static AlertDialog about(OptionListActivity o) {
		tapOption(o, 5);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps Scan, lets the scanner see the picture and hands its answer back to the options screen. */
	private static int scan(OptionListActivity o, Bitmap picture) {
		tapOption(o, 1);
		Intent start = shadowOf(o).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), start.getComponent().getClassName());
		// The picture is set before the activity is built, since CaptureActivity finishes during
		// setup, as the next check asserts.
		CaptureActivity.setPicture(picture);
		CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, start).setup().get();
		assertTrue(c.isFinishing());
		// receiveResult delivers the scanner's code and data to the options screen's
		// onActivityResult, as the system would.
		shadowOf(o).receiveResult(start, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		return shadowOf(c).getResultCode();
	}

	/**
	 * ZXing encodes the text as a QR matrix of at least 200×200. Each matrix cell becomes one
	 * pixel, black when set and white otherwise.
	 */
	private static Bitmap qr(String text) throws Exception {
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
		for (int x = 0; x < m.getWidth(); x++)
			for (int y = 0; y < m.getHeight(); y++)
				b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
		return b;
	}

	/** As the settings screen does on a tap: the listener is asked, then the preference keeps the value. */
	private static void change(Preference p, Object value) {
		// When the listener returns false, the value is not kept, as the settings framework
		// behaves.
		if (!p.getOnPreferenceChangeListener().onPreferenceChange(p, value))
			return;
		// Only checkbox and list preferences are handled. The value must be a Boolean for the
		// first and a String for the second.
		if (p instanceof CheckBoxPreference)
			((CheckBoxPreference) p).setChecked((Boolean) value);
		else
			((ListPreference) p).setValue((String) value);
	}
}
