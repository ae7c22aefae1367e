/*
 * Tests main's start-up and the page framework it opens against the content server. It covers
 * first-run registration, asked in a dialog or silent when AutoReg is "1", plus the daily notice,
 * the splash advertisement, channels, tabs, push extras, sub-tabs, the menu bar, swipe-back, child
 * result codes, the start-up error dialog, location and exit. Dialogs are found by message through
 * dialog, or by their Retry button through errorDialog. They are pressed with click, which idles
 * the main looper so listeners run. Several tests edit server.store between loads to show that a
 * page asks the server again.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.view.ActionView;
import com.calnonix.jiuyuan.client1907429.view.CListBaseView;
import com.calnonix.jiuyuan.client1907429.view.CListGridView;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;
import com.calnonix.jiuyuan.client1907429.view.InnerWebView;
import com.calnonix.jiuyuan.client1907429.view.ModulePageView;
import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig2;

/** Jobs 2-13, 58 and 59: the home screen and the page framework, driven from main. */
public class StartJobsTest extends ServerTest {
	@Test
	public void firstRunAutoRegistersAndTheLoginIsSentAfterwards() {
		// The static flag is cleared so that the wait below ends only when this registration
		// completes.
		main.autoRegistered = false;
		main m = startHome();
		AlertDialog first = dialog(app.getString(R.string.FirstStr));
		click(first, DialogInterface.BUTTON_NEGATIVE); // autoreg
		// Waits for the registration and for the load it causes to finish.
		waitFor(() -> main.autoRegistered && !main.isLoadingContent(m));
		// The login string is kept in the "login" file under "loginstr", and every request then
		// carries it as the LoginStr parameter.
		String login = app.getSharedPreferences("login", 0).getString("loginstr", "");
		assertFalse(login.isEmpty());
		assertTrue(AppConfig2.getCommonParams(app).contains("LoginStr=" + login));
		// Clears the record of shown dialogs, so the check after the second start sees only new
		// ones.
		ShadowDialog.reset();
		main.loggedIn = false;
		startHome();
		// With a stored login string, the second start signs in and asks nothing.
		assertTrue(main.loggedIn);
		assertNull(dialog(app.getString(R.string.FirstStr)));
	}

	/** An auto-registration that can't reach the server says why and keeps no session. */
	@Test
	public void failedAutoRegistrationSaysWhy() {
		startHome();
		AlertDialog first = dialog(app.getString(R.string.FirstStr));
		// The server stops after the dialog shows, so only the registration call fails.
		server.stop();
		int toasts = ShadowToast.shownToastCount();
		click(first, DialogInterface.BUTTON_NEGATIVE); // autoreg
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		// The toast carries the connection error text, which mentions the refused connection to
		// the closed port.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
		assertEquals("", app.getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	/** main as a build with the string resource AutoReg set has it. */
	public static class AutoRegMain extends main {
		/**
		 * Cached so every call returns the same wrapper.
		 */
		private Resources resources;

		@Override
		public Resources getResources() {
			Resources r = super.getResources();
			if (resources == null)
				resources = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == R.string.AutoReg ? "1" : super.getString(id);
					}
				};
			return resources;
		}
	}

	@Test
	public void silentAutoRegistrationSignsInTheFirstSession() {
		main m = Robolectric.buildActivity(AutoRegMain.class).setup().get();
		// The registration ends while the first load still runs; the start-up then runs again signed in.
		waitFor(() -> main.loggedIn && !main.isLoadingContent(m));
		String login = app.getSharedPreferences("login", 0).getString("loginstr", "");
		assertFalse(login.isEmpty());
		assertTrue(AppConfig2.getCommonParams(app).contains("LoginStr=" + login));
		assertNull(dialog(app.getString(R.string.FirstStr)));
	}

	@Test
	public void dailyNoticeShowsOnceADayAndOpensItsLink() throws Exception {
		main m = startHome();
		// The notice text comes from the server's Notices data.
		AlertDialog notice = dialog("Spring sale: up to half off until May 31.");
		click(notice, DialogInterface.BUTTON_POSITIVE);
		Intent view = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().endsWith("/web/notice.aspx"));
		// The ID of the shown notice is recorded, and it is compared against later notices.
		assertEquals("2", app.getSharedPreferences("login", 0).getString("NotifyLastID", ""));
		ShadowDialog.reset();
		// A new notice, ID 3, is put first. A second start on the same day doesn't show it.
		server.store.getJSONArray("Notices").put(0, new JSONObject("{ID: 3, Content: 'Tomorrow', URL: ''}"));
		startHome();
		assertNull(dialog("Tomorrow"));
		// Moving the last check date into the past makes the next start check again and show the
		// new notice.
		app.getSharedPreferences("login", 0).edit().putString("NotifyLastCheckDate", "2000-01-01").commit();
		startHome();
		assertNotNull(dialog("Tomorrow"));
	}

	@Test
	public void splashAdvertisementShowsAndOpensItsItem() {
		main m = startHome();
		waitFor(() -> main.getSplashView(m).getVisibility() == View.VISIBLE);
		m.findViewById(R.id.advImg).performClick();
		// Tapping the advertisement hides the splash and opens its item as a content page.
		assertEquals(View.GONE, main.getSplashView(m).getVisibility());
		BaseActivity page = started(m, BaseActivity.class);
		assertTrue(page.mainView.getChildAt(0) instanceof ContentShowView);
		main again = startHome();
		// A second home screen in the same test no longer shows the splash.
		assertEquals(View.GONE, main.getSplashView(again).getVisibility());
	}

	@Test
	public void tappingAChannelOpensItsPage() {
		main m = startHome();
		BaseActivity page = openChannel(m, 0);
		assertEquals("Photos", page.titleView.getText().toString());
		CListGridView grid = (CListGridView) page.mainView.getChildAt(0);
		// Channel 0 is a grid of the three items the server lists for it.
		assertEquals(3, CListBaseView.getListView(grid).getAdapter().getCount());
	}

	@Test
	public void bottomTabsOpenTheirActionsAndOptions() {
		main m = startHome();
		GridView tabs = main.getTabGrid(m);
		// Four tabs. The first opens News; the last opens the options screen with isExtends set.
		assertEquals(4, tabs.getAdapter().getCount());
		tabs.getAdapter().getView(0, null, tabs).performClick();
		BaseActivity news = started(m, BaseActivity.class);
		assertEquals("News", news.titleView.getText().toString());
		tabs.getAdapter().getView(3, null, tabs).performClick();
		Intent options = shadowOf(m).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isExtends", false));
	}

	@Test
	public void pushExtrasOpenTheirItemOrChannel() {
		// A push intent carries ZhuiType and ZhuiID. Type 1 with ID 101 opens the image viewer;
		// type 2 with ID 8 opens a channel page with its sub-tabs visible.
		Intent push = new Intent(app, main.class).putExtra("ZhuiType", 1).putExtra("ZhuiID", 101);
		main m = Robolectric.buildActivity(main.class, push).setup().get();
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		assertEquals(ImageViewerActivity.class.getName(),
				shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		push = new Intent(app, main.class).putExtra("ZhuiType", 2).putExtra("ZhuiID", 8);
		main m2 = Robolectric.buildActivity(main.class, push).setup().get();
		BaseActivity news = started(m2, BaseActivity.class);
		assertEquals(View.VISIBLE, news.findViewById(R.id.subtabscrollview).getVisibility());
	}

	@Test
	public void everyActionTypeRoutesToItsPage() {
		main m = startHome();
		// Channels 8 to 11 open these views in order; the assertion message names the expected
		// view.
		Class<?>[] views = { ModulePageView.class, ActionView.class, InnerWebView.class, PersonDetailPageView.class };
		for (int i = 0; i < views.length; i++) {
			BaseActivity page = openChannel(m, 8 + i);
			assertTrue(views[i].getSimpleName(), views[i].isInstance(page.mainView.getChildAt(0)));
		}
	}

	@Test
	public void subTabsSwitchPages() {
		main m = startHome();
		BaseActivity page = openChannel(m, 7);
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.subtabview);
		// Channel 7 has two sub-tabs, and the first shows a list.
		assertEquals(2, tabs.getChildCount());
		assertTrue(page.mainView.getChildAt(0) instanceof CListBaseView);
		tabs.getChildAt(1).performClick();
		waitFor(() -> page.mainView.getChildAt(0) instanceof ContentShowView);
		// The content page replaces the list rather than stacking on it, and the title follows the
		// sub-tab.
		assertEquals(1, page.mainView.getChildCount());
		assertEquals("About us", page.titleView.getText().toString());
	}

	@Test
	public void menuBarGoesHomeAndRunsPageActions() throws Exception {
		// Menu actions for list 11, matching the steps below: index 0 (type 100) goes home, index
		// 1 (type 3, ActionID 41) opens a form, and index 2 (type 102) refreshes.
		JSONArray actions = new JSONArray().put(new JSONObject().put("ActionType", 100))
				.put(new JSONObject().put("ActionType", 3).put("ActionID", 41).put("Title", "Feedback"))
				.put(new JSONObject().put("ActionType", 102));
		server.store.getJSONObject("Lists").getJSONObject("11").put("ActionItems", actions);
		main m = startHome();
		BaseActivity page = openChannel(m, 0);
		GridView menu = (GridView) page.menuBar.getChildAt(0);
		page.menuButton.performClick();
		waitFor(() -> menu.getVisibility() == View.VISIBLE);
		assertEquals(3, menu.getAdapter().getCount());
		menu.getAdapter().getView(0, null, menu).performClick();
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Home is started with FLAG_ACTIVITY_CLEAR_TOP.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		menu.getAdapter().getView(1, null, menu).performClick();
		BaseActivity form = started(page, BaseActivity.class);
		assertTrue(form.mainView.getChildAt(0) instanceof ActionView);
		// Refresh asks the server for the page again and shows what it has now.
		server.store.getJSONObject("Lists").getJSONObject("11").getJSONArray("CItems").remove(0);
		menu.getAdapter().getView(2, null, menu).performClick();
		CListGridView grid = (CListGridView) page.mainView.getChildAt(0);
		// Three items minus the removed one leaves 2 once the refreshed data arrives.
		waitFor(() -> CListBaseView.getListView(grid).getAdapter().getCount() == 2);
	}

	@Test
	public void swipeRightLeavesThePageAndTheTipShowsOnce() {
		main m = startHome();
		BaseActivity page = openChannel(m, 0);
		// The first page shows the tip, and tapping it hides it.
		assertEquals(View.VISIBLE, page.findViewById(R.id.tiplayout).getVisibility());
		page.findViewById(R.id.tiplayout).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.tiplayout).getVisibility());
		long t = SystemClock.uptimeMillis();
		// Press at x=10, move in 20 px steps to x=900 on a constant y of 300, then release. That
		// is an 890 px rightward drag, which finishes the page.
		page.mainView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		for (int x = 30; x <= 900; x += 20)
			page.mainView.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 300, 0));
		page.mainView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 900, 300, 0));
		assertTrue(page.isFinishing());
		BaseActivity second = openChannel(m, 4);
		// A later page no longer shows the tip.
		assertEquals(View.GONE, second.findViewById(R.id.tiplayout).getVisibility());
	}

	@Test
	public void finishedActionsCloseRefreshOrGoHome() throws Exception {
		main m = startHome();
		BaseActivity page = openChannel(m, 0);
		Intent child = openFirstCell(page);
		server.store.getJSONObject("Lists").getJSONObject("11").getJSONArray("CItems").remove(0);
		// Result code 2 makes the list page load again: its 3 items become 2 after one is removed.
		shadowOf(page).receiveResult(child, 2, null);
		CListGridView grid = (CListGridView) page.mainView.getChildAt(0);
		waitFor(() -> CListBaseView.getListView(grid).getAdapter().getCount() == 2);
		// Code 7 starts main.
		shadowOf(page).receiveResult(child, 7, null);
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Code 8 starts an activity with RELOAD set, and the page stays open.
		shadowOf(page).receiveResult(child, 8, null);
		assertTrue(shadowOf(page).getNextStartedActivity().getBooleanExtra("RELOAD", false));
		assertFalse(page.isFinishing());
		// Code 6 finishes the page with result code 2, passing the request on to its parent.
		shadowOf(page).receiveResult(child, 6, null);
		assertEquals(2, shadowOf(page).getResultCode());
		assertTrue(page.isFinishing());
		// A fresh page is needed because the first one has finished; code 1 finishes it.
		BaseActivity other = openChannel(m, 0);
		shadowOf(other).receiveResult(openFirstCell(other), 1, null);
		assertTrue(other.isFinishing());
	}

	/** Taps the first picture of the page's grid; returns what it opened for a result. */
	private static Intent openFirstCell(BaseActivity page) {
		waitFor(() -> page.mainView.getChildCount() > 0);
		AdapterView<?> grid = CListBaseView.getListView((CListBaseView) page.mainView.getChildAt(0));
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		grid.getAdapter().getView(0, null, grid).performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		// The intent is taken out of the record here so receiveResult can answer it.
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void aServerThatIsDownShowsTheErrorAndRetryLoadsAgain() throws Exception {
		server.stop();
		// After stop, this address has nothing listening, so requests to it fail.
		String up = server.baseUrl();
		// The new server replaces the field, so stopServer stops this one.
		server = contentserver.ContentServer.start(0);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ServerUrl", up).commit();
		main m = Robolectric.buildActivity(main.class).setup().get();
		AlertDialog error = errorDialog();
		assertTrue(shadowOf(error).getMessage().toString().length() > 0);
		assertNull(main.getContentResult(m));
		// The app is pointed at the live server before Retry, and the retried load then fills all
		// 12 channels.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ServerUrl", server.baseUrl()).commit();
		click(error, DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> main.getContentResult(m) != null && !main.isLoadingContent(m));
		assertEquals(12, main.getGridView(m).getAdapter().getCount());
		ShadowDialog.reset();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ServerUrl", up).commit();
		main m2 = Robolectric.buildActivity(main.class).setup().get();
		// A second start against the closed address; the negative button closes main.
		click(errorDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(m2.isFinishing());
	}

	@Test
	public void aLocationFixStartsTheLoadAndIsSentWithRequests() {
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// With the network provider on, main waits for a position before it loads.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		main m = Robolectric.buildActivity(main.class).setup().get();
		assertFalse(main.isLoadingContent(m));
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		fix.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(fix);
		waitFor(() -> main.getContentResult(m) != null && !main.isLoadingContent(m));
		// The location is kept as "latitude,longitude" and sent with every request as the Location
		// parameter.
		assertEquals("31.25,121.5", AppConfig2.location);
		assertTrue(AppConfig2.getCommonParams(app).contains("Location=31.25,121.5"));
	}

	@Test
	public void exitAsksAndClosesEveryOpenActivity() {
		main m = startHome();
		BaseActivity page = openChannel(m, 0);
		// Back on the home screen asks first. Declining keeps the app open.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = dialog(app.getString(R.string.warnstring5));
		click(ask, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(m.isFinishing());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The latest dialog is the second exit question.
		click(((AlertDialog) ShadowDialog.getLatestDialog()), DialogInterface.BUTTON_POSITIVE);
		assertTrue(m.isFinishing());
		// Confirming finishes the page opened from main as well.
		assertTrue(page.isFinishing());
	}

	/** Presses a dialog button; the dialog runs its listener on the main looper. */
	private static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Idling runs the listener, which the dialog posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The start-up error dialog (Retry / close app) once it shows. */
	private AlertDialog errorDialog() {
		String retry = app.getString(R.string.retry);
		AlertDialog[] found = new AlertDialog[1];
		// Looks through every shown dialog for the one whose positive button reads Retry; when
		// several match, the last one wins.
		waitFor(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs())
				if (d instanceof AlertDialog && d.isShowing()
						&& retry.equals(String.valueOf(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())))
					found[0] = (AlertDialog) d;
			return found[0] != null;
		});
		return found[0];
	}

	/** The shown alert whose message is the given text, or null. */
	private static AlertDialog dialog(String message) {
		// String.valueOf makes a null message the text "null" rather than throwing, so such
		// dialogs simply don't match.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
				return (AlertDialog) d;
		return null;
	}
}
