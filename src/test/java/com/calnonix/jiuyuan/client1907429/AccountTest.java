/*
 * Robolectric tests of the account screens against the ServerTest server. The flows are login and
 * register from the first-run dialog, the account management list, renaming, changing the
 * password, and the refused cases. The helpers chain: home empties the server's notices and starts
 * main, firstRun taps a first-run dialog button and returns the intent main started, and submit
 * fills fields and taps a button. Nearly every test also checks that the password never appears in
 * any URI the server recorded. Login state is read from AppConfig2.loginStr and the "login" shared
 * preferences.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig2;

public class AccountTest extends ServerTest {
	/** Job 43: the first-run dialog's login stores the session, main reloads signed in. */
	@Test
	public void loginFromFirstRun() {
		main m = home();
		// The positive button opens login; the returned intent is then used to build LoginActivity
		// as main would.
		Intent intent = firstRun(m, DialogInterface.BUTTON_POSITIVE);
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		submit(a, R.id.login, R.id.username, "demo", R.id.password, "123456");
		waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		SharedPreferences login = prefs();
		// A successful login sets a non-empty login string and stores that same string under
		// loginstr.
		assertFalse(AppConfig2.loginStr.isEmpty());
		assertEquals(AppConfig2.loginStr, login.getString("loginstr", ""));
		assertEquals("demo", login.getString("username", null));
		// The password itself is stored as an empty string, not the typed value.
		assertEquals("", login.getString("password", null));
		// The old content result is captured so the wait below can tell that a new load has
		// finished.
		Object before = main.getContentResult(m);
		// Delivering RESULT_OK for the login intent is what makes main reload signed in.
		shadowOf(m).receiveResult(intent, Activity.RESULT_OK, null);
		waitFor(() -> main.getContentResult(m) != before && !main.isLoadingContent(m));
		assertTrue(main.loggedIn);
		// The login string travels URL-encoded between & separators in every request's common
		// parameters.
		assertTrue(AppConfig2.getCommonParams(m).contains("&LoginStr=" + URLEncoder.encode(AppConfig2.loginStr) + "&"));
		// The typed password must not appear in any recorded request URI.
		assertFalse(server.uris.toString().contains("123456"));
	}

	/** Job 44: the first-run dialog's register creates the account and logs it in. */
	@Test
	public void registerFromFirstRun() {
		main m = home();
		// The neutral button of the first-run dialog opens registration.
		Intent intent = firstRun(m, DialogInterface.BUTTON_NEUTRAL);
		RegActivity a = Robolectric.buildActivity(RegActivity.class, intent).setup().get();
		submit(a, R.id.reg, R.id.regname, "carol", R.id.regpassword, "pw1", R.id.regphone, "555", R.id.regmail, "c@x.example");
		waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("carol", prefs().getString("username", null));
		assertEquals(AppConfig2.loginStr, prefs().getString("loginstr", ""));
		assertFalse(AppConfig2.loginStr.isEmpty());
		// Registration must not send the password in a URI either.
		assertFalse(server.uris.toString().contains("pw1"));
	}

	/** Job 45: Options → About → account management lists the four entries, each opens its screen. */
	@Test
	public void manageAccountOpensEachScreen() {
		main m = loggedIn("demo", "123456");
		ManageAccountActivity a = manageAccount(m);
		// The array order matches the list positions 0 to 3 that are clicked below.
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		assertEquals(screens.length, a.listView.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			a.listView.performItemClick(null, i, i);
			Intent intent = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Every account screen is opened with isExtends set to true.
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
		// Position 3 is clicked again so that next can build the user-info screen and check that
		// its first line ends with the user name.
		a.listView.performItemClick(null, 3, 3);
		UserInfoActivity info = next(a, UserInfoActivity.class);
		assertTrue(((TextView) info.mainView.getChildAt(0)).getText().toString().endsWith("demo"));
	}

	/** Job 46: change the user name with the password; the server needs the stored login string. */
	@Test
	public void changeUserName() {
		main m = loggedIn("demo", "123456");
		// The old login string is kept to prove that a rename issues a new one.
		String old = AppConfig2.loginStr;
		ManageAccountActivity list = manageAccount(m);
		list.listView.performItemClick(null, 0, 0);
		ChangeUsernameActivity a = next(list, ChangeUsernameActivity.class);
		submit(a, R.id.mnameconfirm, R.id.cpwd, "123456", R.id.newname, "dave");
		waitFor(a::isFinishing);
		assertEquals("User name changed", ShadowToast.getTextOfLatestToast());
		assertEquals("dave", prefs().getString("username", null));
		// After a rename the session string changes and the stored copy follows it.
		assertNotEquals(old, AppConfig2.loginStr);
		assertEquals(AppConfig2.loginStr, prefs().getString("loginstr", ""));
		assertFalse(server.uris.toString().contains("123456"));
	}

	/** Job 47: change the password with the old one, then log in with the new one. */
	@Test
	public void changePasswordThenLogIn() {
		main m = loggedIn("demo", "123456");
		ManageAccountActivity list = manageAccount(m);
		list.listView.performItemClick(null, 1, 1);
		ChangePasswordActivity a = next(list, ChangePasswordActivity.class);
		submit(a, R.id.mpwdconfirm, R.id.oldpwd, "123456", R.id.newpwd, "654321");
		waitFor(a::isFinishing);
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		// The management list stays usable after the change screen finishes, so login is reached
		// from the same list.
		list.listView.performItemClick(null, 2, 2);
		LoginActivity login = next(list, LoginActivity.class);
		submit(login, R.id.login, R.id.username, "demo", R.id.password, "654321");
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// The pattern matches if either the old or the new password occurs anywhere in the
		// recorded URIs.
		assertFalse(server.uris.toString().matches(".*(123456|654321).*"));
	}

	/** Refused: empty login fields send nothing; wrong password, taken name, wrong old password show the server's message. */
	@Test
	public void refusedCases() {
		main m = home();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, firstRun(m, DialogInterface.BUTTON_POSITIVE)).setup().get();
		// Toasts from earlier steps are counted first, so only the toasts of this test are
		// compared.
		int toasts = ShadowToast.shownToastCount();
		// An empty user name or an empty password must send nothing and show no toast, so the
		// three submits add exactly one toast, the one for the wrong password.
		submit(login, R.id.login, R.id.username, "", R.id.password, "123456");
		submit(login, R.id.login, R.id.username, "demo", R.id.password, "");
		submit(login, R.id.login, R.id.username, "demo", R.id.password, "bad");
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// A refused login leaves the login string empty.
		assertEquals("", AppConfig2.loginStr);

		RegActivity reg = Robolectric.buildActivity(RegActivity.class, firstRun(m, DialogInterface.BUTTON_NEUTRAL)).setup().get();
		// A taken name is refused by the server and gives the second toast.
		submit(reg, R.id.reg, R.id.regname, "demo", R.id.regpassword, "x");
		waitFor(() -> ShadowToast.shownToastCount() > toasts + 1);
		assertEquals("User name demo is taken", ShadowToast.getTextOfLatestToast());
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertFalse(reg.isFinishing());

		// The first login screen is still open and is reused to sign in, so that account
		// management can be reached.
		submit(login, R.id.login, R.id.username, "demo", R.id.password, "123456");
		waitFor(login::isFinishing);
		ManageAccountActivity list = manageAccount(m);
		list.listView.performItemClick(null, 1, 1);
		ChangePasswordActivity cp = next(list, ChangePasswordActivity.class);
		// A wrong old password must leave the change screen open with the server's message.
		submit(cp, R.id.mpwdconfirm, R.id.oldpwd, "wrong", R.id.newpwd, "654321");
		waitFor(() -> ShadowToast.shownToastCount() > toasts + 2);
		assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
		assertFalse(cp.isFinishing());
	}

	/** Home without a saved session (and without notices, so the first-run dialog is the last one). */
	private main home() {
		// The notices are removed one by one from the server's store, so that no notice dialog
		// shows before the first-run dialog.
		JSONArray notices = server.store.optJSONArray("Notices");
		while (notices.length() > 0)
			notices.remove(0);
		return startHome();
	}

	/** Taps a first-run dialog button and returns the intent main started for result 1. */
	private static Intent firstRun(main m, int button) {
		// The dialog appears only after main has loaded, so the helper waits for it.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(m.getString(R.string.FirstStr), shadowOf(d).getMessage().toString());
		d.getButton(button).performClick();
		// Running the main looper lets the button's handler start the next activity before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult started = shadowOf(m).getNextStartedActivityForResult();
		// main starts both login and register with request code 1.
		assertEquals(1, started.requestCode);
		return started.intent;
	}

	private main loggedIn(String name, String password) {
		main m = home();
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class, firstRun(m, DialogInterface.BUTTON_POSITIVE)).setup().get();
		submit(a, R.id.login, R.id.username, name, R.id.password, password);
		waitFor(a::isFinishing);
		return m;
	}

	/** Options tab → About → "Account management". */
	private static ManageAccountActivity manageAccount(main m) {
		OptionListActivity options = openOptions(m);
		// Option 5 shows the About dialog, and its positive button opens account management.
		tapOption(options, 5);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return next(options, ManageAccountActivity.class);
	}

	/** Fills the fields (id, text pairs) and taps the button. */
	private static void submit(Activity a, int button, Object... fields) {
		// fields alternate a view id and its text; an odd count throws on the missing text.
		for (int i = 0; i < fields.length; i += 2)
			((EditText) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		a.findViewById(button).performClick();
	}

	private SharedPreferences prefs() {
		// The "login" preferences file, opened with mode 0 (MODE_PRIVATE), where the session is
		// stored.
		return app.getSharedPreferences("login", 0);
	}
}
