/*
 * Drives the app's web screens under Robolectric, each reached from main: either through the home
 * grid's Web channel (openWeb) or through the web mode set in the test server's Config. The tests
 * read the shadow's records instead of a real page load, so load acts out a finished page: it adds
 * the URL to the history and calls the client's doUpdateVisitedHistory and onPageFinished. The
 * back and forward checks depend on that history. Link handling is read from
 * shouldOverrideUrlLoading: true means the app took the URL itself, and false lets the WebView
 * load it. Dialogs and started activities are read back from the shadows.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** Jobs 29-33: the embedded page, web modes 1 and 2, app links and downloads, driven from main. */
public class WebTest extends ServerTest {
	/** Job 29: the Web channel loads the server's page, links and back move through its history, a file input gets the picked file. */
	@Test
	public void embeddedPageBrowsesBackAndUploadsAFile() {
		BaseActivity page = openWeb();
		WebView web = webView(page);
		String home = server.baseUrl() + "/web/home.aspx", about = server.baseUrl() + "/web/about.aspx";
		// Opening the channel only records the URL here, so the next load gives it the history
		// entry and the client callbacks a real load would bring.
		assertEquals(home, shadowOf(web).getLastLoadedUrl());
		load(web, home);
		// False means an ordinary link within the site is left for the WebView to load.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, about));
		load(web, about);
		InnerWebView v = (InnerWebView) page.mainView.getChildAt(0);
		ViewGroup toolbar = (ViewGroup) InnerWebView.getToolbar(v);
		// With home and about both in the history, back steps to home instead of closing the page.
		toolbar.getChildAt(0).performClick(); // back
		assertEquals(home, web.getUrl());
		// Going back leaves about.aspx ahead in the history, so the forward button must carry this
		// drawable; the check compares resource ids, not pixels.
		assertEquals(R.drawable.button_icon_browserforward, shadowOf(InnerWebView.getForwardButton(v).getDrawable()).getCreatedFromResId());
		assertFalse(page.isFinishing());

		// A one-slot array, because the lambda may only assign into an effectively final variable;
		// it keeps what the page hands to the file callback.
		Uri[][] chosen = new Uri[1][];
		// True tells the WebView that the app took the request and will answer through the
		// callback later; the chooser params are null here.
		assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null));
		Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
		Uri file = Uri.parse("content://media/external/images/1");
		// Replies to the chooser as if a file were picked; the page must pass it on to the
		// callback as a one-element array.
		shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
		assertArrayEquals(new Uri[] { file }, chosen[0]);
		assertAlertConfirmedOnClose(web);

		toolbar.getChildAt(0).performClick(); // back on the first page closes it
		assertTrue(page.isFinishing());
	}

	/** Job 32, and an app link whose channel the server does not have. */
	@Test
	public void appLinksOpenTheirChannelAndAMissingOneStaysPut() {
		BaseActivity page = openWeb();
		WebView web = webView(page);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Jump.aspx carries its target in the URL parameter; the encoded target is actionitems:8,
		// so the app takes the link (true) and opens the News channel as a new BaseActivity.
		assertTrue(client.shouldOverrideUrlLoading(web, server.baseUrl() + "/Jump.aspx?URL=actionitems%3A8"));
		BaseActivity news = started(page, BaseActivity.class);
		assertEquals("News", news.titleView.getText().toString());
		// A Jump whose target is a plain web address is not taken, so the WebView follows it.
		assertFalse(client.shouldOverrideUrlLoading(web, server.baseUrl() + "/Jump.aspx?URL=" + Uri.encode(server.baseUrl() + "/web/about.aspx")));
		// Channel 99 is not on the server: the link is still taken, so the page stays put, but
		// nothing starts and the last loaded URL remains home.
		assertTrue(client.shouldOverrideUrlLoading(web, server.baseUrl() + "/Jump.aspx?URL=actionitems%3A99"));
		assertNull(shadowOf(page).getNextStartedActivity());
		assertEquals(server.baseUrl() + "/web/home.aspx", shadowOf(web).getLastLoadedUrl());
	}

	/** Job 30: web mode 1 opens the server's start page; back goes back, then asks to exit; its app links open channels. */
	@Test
	public void webModeOneShowsTheSiteAndAsksToExitOnTheFirstPage() throws Exception {
		// Set before main is built, because main picks its first screen from WebModeInfo.Mode; 1
		// makes it start HtmlModeActivity instead of the home grid.
		server.store.getJSONObject("Config").getJSONObject("WebModeInfo").put("Mode", 1);
		HtmlModeActivity site = started(Robolectric.buildActivity(main.class).setup().get(), HtmlModeActivity.class);
		String home = server.baseUrl() + "/web/home.aspx", about = server.baseUrl() + "/web/about.aspx";
		assertEquals(home, shadowOf(site.webView).getLastLoadedUrl());
		load(site.webView, home);
		WebViewClient client = shadowOf(site.webView).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(site.webView, about));
		load(site.webView, about);
		// Clears earlier dialogs, so the null check after the first back sees only what that press
		// made.
		ShadowDialog.reset();
		site.onBackPressed();
		assertEquals(home, site.webView.getUrl());
		assertNull(ShadowDialog.getLatestDialog());
		// Now on the first history entry, back can no longer navigate and asks to exit with
		// warnstring5 instead.
		site.onBackPressed();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(site.getString(R.string.warnstring5), shadowOf(ask).getMessage().toString());
		// The negative answer must leave the site open.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> true);
		assertFalse(site.isFinishing());
		assertAlertConfirmedOnClose(site.webView);
		// dragging the menu button moves it, and its release leaves the menu open
		View host = HtmlModeActivity.getHostButton(site);
		int top = host.getTop();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			host.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 300 : 200, 0));
		assertTrue(host.getTop() < top);
		assertEquals(View.VISIBLE, HtmlModeActivity.getMenuBar(site).getVisibility());
		// App links behave in mode 1 as they do in the embedded page.
		assertTrue(client.shouldOverrideUrlLoading(site.webView, server.baseUrl() + "/Jump.aspx?URL=actionitems%3A8"));
		assertEquals("News", started(site, BaseActivity.class).titleView.getText().toString());
	}

	/** Job 31: web mode 2 opens the bundled page and asks before leaving it. */
	@Test
	public void webModeTwoShowsTheBundledPage() throws Exception {
		server.store.getJSONObject("Config").getJSONObject("WebModeInfo").put("Mode", 2);
		PhoneGap bundled = started(Robolectric.buildActivity(main.class).setup().get(), PhoneGap.class);
		// The bundled page's WebView is the first child of the activity's content frame.
		WebView web = (WebView) ((ViewGroup) bundled.findViewById(android.R.id.content)).getChildAt(0);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("file:///android_asset/www/index.html", url);
		// Stripping the asset prefix leaves www/index.html, which is opened through AssetManager
		// to prove the page ships with the app and is HTML.
		try (InputStream in = bundled.getAssets().open(url.substring("file:///android_asset/".length()))) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<body>"));
		}
		bundled.onBackPressed();
		assertEquals(bundled.getString(R.string.warnstring5), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	/** Job 33: a download asks first; cancel does nothing, confirm hands the server's file link to another app. */
	@Test
	public void downloadAsksAndHandsTheLinkOn() {
		BaseActivity page = openWeb();
		WebView web = webView(page);
		String file = server.baseUrl() + "/download/client.apk";
		// Arguments are URL, user agent, content disposition, MIME type and length; the agent and
		// disposition are empty, and the length is 17 bytes.
		shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/vnd.android.package-archive", 17);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(page.getString(R.string.warnstring3), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> true);
		// Cancelling must start nothing.
		assertNull(shadowOf(page).getNextStartedActivity());
		shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/vnd.android.package-archive", 17);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The view intent may come later, so the test polls with peek, which leaves it queued, and
		// then takes it with getNextStartedActivity.
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(file, view.getDataString());
	}

	/** Taps the home screen's Web channel, pointed at the site's start page, and returns the page it opens. */
	private BaseActivity openWeb() {
		try {
			// Channel index 10 is the Web channel; its first action item is pointed at the start
			// page, and the {server} prefix must come out as server.baseUrl(), as the URL checks
			// expect.
			server.store.getJSONArray("Channels").getJSONObject(10).getJSONArray("ActionItems").getJSONObject(0)
					.put("URL", "{server}/web/home.aspx");
		} catch (Exception e) {
			// put throws the checked JSONException; wrapping it keeps throws off every test that
			// calls this helper.
			throw new RuntimeException(e);
		}
		return openChannel(startHome(), 10);
	}

	private static WebView webView(BaseActivity page) {
		// The page's mainView holds the InnerWebView as its first child, and that view wraps the
		// WebView.
		return InnerWebView.getWebView((InnerWebView) page.mainView.getChildAt(0));
	}

	/** What the WebView does once a page has come: it enters the history and the client hears of it. */
	private static void load(WebView web, String url) {
		shadowOf(web).pushEntryToHistory(url);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// False marks a new visit, not a reload; the history update reaches the client before the
		// finished page, and the back and forward state is taken from it.
		client.doUpdateVisitedHistory(web, url, false);
		client.onPageFinished(web, url);
		waitFor(() -> true);
	}
}
