/*
 * Base class for the app's Robolectric tests. Each test gets its own ContentServer on a free port,
 * and ServerUrl in the default preferences points at it. Static login and location state is reset,
 * and both location providers are off, so start-up loads without waiting for a position. Helpers
 * drive the UI as a user would: channels, rows, tabs and options. They return the activity each
 * tap started, built through next. The app fetches on worker threads that post to the main looper,
 * so waitFor idles that looper until a condition holds or 15 seconds pass. stopServer interrupts
 * stray app threads so their posts don't reach the next test.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.preference.PreferenceManager;

import com.calnonix.jiuyuan.client1907429.view.CListBaseView;

import contentserver.ContentServer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConfig2;

/** Starts the replacement server on a free loopback port and points the app's server setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	/**
	 * Subclasses may replace this with a new server, and stopServer then stops the replacement.
	 */
	protected ContentServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port; baseUrl reports the one chosen.
		server = ContentServer.start(0);
		app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the first request of the app already goes to this
		// server.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ServerUrl", server.baseUrl()).commit();
		// These fields are static and outlive any activity. Resetting them makes each test start
		// signed out, with no login string and no location.
		main.loggedIn = false;
		AppConfig2.loginStr = "";
		AppConfig2.location = null;
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
	}

	/**
	 * Stops the server and waits until no other thread runs the app's code, interrupting those that do
	 * (gallery scrollers loop until interrupted): what they post after the next test has reset the main
	 * looper runs in that test's set-up, before its application exists.
	 */
	@After
	public void stopServer() throws InterruptedException {
		server.stop();
		// Polls for up to 5 seconds, every 20 ms. It collects live threads other than this one
		// with a frame in the app's packages, returns once there are none, and otherwise
		// interrupts them and checks again. After 5 seconds it returns even if some remain.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			List<Thread> running = Thread.getAllStackTraces().entrySet().stream()
					.filter(thread -> thread.getKey() != Thread.currentThread() && Arrays.stream(thread.getValue()).anyMatch(
							frame -> frame.getClassName().startsWith("unnamed.") || frame.getClassName().startsWith("com.calnonix.")))
					.map(Map.Entry::getKey).collect(Collectors.toList());
			if (running.isEmpty())
				return;
			running.forEach(Thread::interrupt);
		}
	}

	/** Runs the main looper until the condition holds (workers post their results to it). */
	protected static void waitFor(BooleanSupplier condition) {
		// 15-second limit. Each round first runs every task already posted, then tests the
		// condition, then sleeps 20 ms so workers can progress.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt is turned into an unchecked exception, which fails the calling
				// test.
				throw new RuntimeException(e);
			}
		}
	}

	/** Launches the home screen and waits until the server's content is shown. */
	protected main startHome() {
		// setup takes the activity through create, start and resume, so main begins its load here.
		main m = Robolectric.buildActivity(main.class).setup().get();
		// Both parts are needed: a result must exist, and no second load may still be running.
		waitFor(() -> main.getContentResult(m) != null && !main.isLoadingContent(m));
		return m;
	}

	/** Taps the home channel at index and returns the page that ActionLauncher opened. */
	protected static BaseActivity openChannel(main m, int index) {
		GridView grid = main.getGridView(m);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > index);
		// Position and id are both the index, as a tap on that cell would report.
		grid.performItemClick(null, index, index);
		return started(m, BaseActivity.class);
	}

	/** A row of the list page, as its adapter binds it. */
	protected static View row(BaseActivity list, int row) {
		// The page's first content child must be a CListBaseView, or the cast throws.
		AdapterView<?> l = CListBaseView.getListView((CListBaseView) list.mainView.getChildAt(0));
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > row);
		return l.getAdapter().getView(row, null, l);
	}

	/** The page's header shows the title, and its page menu the given number of actions. */
	protected static void assertHeader(BaseActivity page, String title, int actions) {
		assertEquals(title, page.titleView.getText().toString());
		assertEquals(actions, ((GridView) page.menuBar.getChildAt(0)).getAdapter().getCount());
	}

	/** Taps the home screen's last tab, Options, and returns the options screen. */
	protected static OptionListActivity openOptions(main m) {
		GridView tabs = main.getTabGrid(m);
		waitFor(() -> tabs.getAdapter() != null);
		// The last tab is found by position, so it is Options only while that tab stays last.
		tabs.getAdapter().getView(tabs.getAdapter().getCount() - 1, null, tabs).performClick();
		return next(m, OptionListActivity.class);
	}

	/** Taps the options entry of the given type. */
	protected static void tapOption(OptionListActivity o, int type) {
		// Entries are matched by item id. Every entry with that id is clicked, and an unknown id
		// clicks nothing without failing.
		for (int i = 0; i < o.listView.getAdapter().getCount(); i++)
			if (o.listView.getAdapter().getItemId(i) == type)
				o.listView.getAdapter().getView(i, null, o.listView).performClick();
	}

	/** Taps a row of the list page and returns the page it opens. */
	protected static BaseActivity openRow(BaseActivity list, int row) {
		row(list, row).performClick();
		return started(list, BaseActivity.class);
	}

	/** The view the activity set as its content. */
	protected static View content(Activity a) {
		// android.R.id.content is the frame that holds the content view, and its first child is
		// what setContentView installed.
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The message of the alert on screen (progress dialogs aside), null when there is none. */
	protected static String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Gives null when there is no alert, when it is a ProgressDialog (a subclass of
		// AlertDialog), when it is no longer showing, or when it has no message.
		return d == null || d instanceof ProgressDialog || !d.isShowing() || shadowOf(d).getMessage() == null ? null : shadowOf(d).getMessage().toString();
	}

	/** A page's JavaScript alert shows its message, and closing it confirms the alert so the page's script goes on. */
	protected static void assertAlertConfirmedOnClose(WebView web) {
		boolean[] confirmed = new boolean[1];
		// Calls the WebView's chrome client directly, with a JsResult whose listener records the
		// outcome. A true return means the client handles the alert itself.
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, web.getUrl(), "Saved", new JsResult(r -> confirmed[0] = r.getResult())));
		assertEquals("Saved", dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// A condition that is already true just idles the looper once, so the button's listener
		// runs.
		waitFor(() -> true);
		assertTrue(confirmed[0]);
	}

	/** Waits until the given activity started another, then builds that one. */
	protected static <T extends Activity> T started(Activity from, Class<T> type) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, type);
	}

	/** The activity the given one started last, created and resumed. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the start from the record, so each start is built only
		// once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
			fail("expected " + type.getSimpleName() + ", got " + intent);
		// the same start stands at the front of the record of starts for a result: drop it there too
		ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
		// filterEquals compares action, data, type, class and categories but not extras, which is
		// enough to pair the two records.
		if (forResult != null && forResult.intent.filterEquals(intent))
			shadowOf(from).getNextStartedActivityForResult();
		// Built from the started intent, so the new activity sees the extras its caller put in.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
