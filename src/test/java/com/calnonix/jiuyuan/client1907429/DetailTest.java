/*
 * Robolectric tests of the article, product, post and person detail pages against the ServerTest
 * server. Each test reaches the page from the home screen through openChannel and, for list
 * channels, openRow, often after editing the server's JSON store first. Checks poll with waitFor
 * until loaded content appears. Article checks read the HTML last passed to the WebView, and the
 * other pages are read through their views' static getters. Tests that need a session call login,
 * which sets AppConfig2.loginStr from the server's answer.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;
import com.calnonix.jiuyuan.client1907429.view.PersonDetailPageView;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConfig2;

/** Jobs 23-28: the detail pages, opened from the home screen's channels and lists. */
public class DetailTest extends ServerTest {
	@Before
	public void resetDisplayOptions() {
		// Clears the stored display choices (text size, night mode, picture options) so that one
		// test's menu choices do not carry into the next.
		app.getSharedPreferences("htmlshow", 0).edit().clear().commit();
	}

	@Test
	public void articleShowsTitleAndBodyAndItsLinksRunThePagesActions() throws Exception {
		// Channel 7 lists articles, and its first row opens the article page.
		BaseActivity page = openRow(openChannel(startHome(), 7), 0);
		ContentShowView v = (ContentShowView) page.mainView.getChildAt(0);
		WebView web = ContentShowView.getWebView(v);
		assertEquals("Spring sale starts", ((TextView) v.findViewById(R.id.content_title)).getText().toString());
		// The HTML is read from the last loadDataWithBaseURL call, the one WebViewLoadDataRunnable
		// makes.
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// Body pictures go through the server's ImageShow handler by default.
		assertTrue(html, html.contains("Up to half off in all stores") && html.contains("ImageShow.ashx?U="));
		// The page menu lists the page's actions, and an entry runs its action.
		assertHeader(page, "Spring sale starts", 3);
		GridView menu = (GridView) page.menuBar.getChildAt(0);
		// The first cell of the page's menu grid is built and clicked, which runs the page's first
		// action.
		menu.getAdapter().getView(0, null, menu).performClick();
		waitFor(() -> dialogMessage() != null);
		assertEquals("Liked, 1 in all", dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		assertAlertConfirmedOnClose(web);
		// "action:1" is the page's second action: Favourite, which the server answers for the signed-in user.
		login();
		// A true return means the client handled the link itself instead of letting the WebView
		// load it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1"));
		waitFor(() -> dialogMessage() != null);
		assertEquals("Added to your favourites", dialogMessage());
		// A jump link of the server opens its target in the page itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "/Jump.aspx?URL=" + server.baseUrl() + "/web/about.aspx"));
	}

	@Test
	public void articleOptionsChangeTheDisplay() {
		BaseActivity page = openRow(openChannel(startHome(), 7), 0);
		ContentShowView v = (ContentShowView) page.mainView.getChildAt(0);
		WebView web = ContentShowView.getWebView(v);
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(0)).click();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		// Menu item 0 opens the text size list, and its third choice sets a text zoom of 140.
		assertEquals(140, web.getSettings().getTextZoom());
		((RoboMenuItem) menu.getItem(1)).click();
		// Menu item 1 switches to night mode: the HTML gets a black background and the item's
		// title changes to day mode.
		waitFor(() -> ContentShowView.getHtml(v).contains("background:#000000"));
		assertEquals(page.getString(R.string.daymode), menu.getItem(1).getTitle().toString());
		((RoboMenuItem) menu.getItem(2)).click();
		waitFor(() -> !ContentShowView.getHtml(v).contains("ImageShow.ashx"));
		// Menu item 2 loads pictures straight from their own URL instead of through ImageShow.
		assertTrue(ContentShowView.getHtml(v).contains("<img src=\"" + server.baseUrl() + "/img/sale_280x160.jpg\""));
		((RoboMenuItem) menu.getItem(3)).click();
		waitFor(() -> !ContentShowView.getHtml(v).contains("<img"));
		// Menu item 3 drops the pictures, but the text is still loaded.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Up to half off"));
	}

	@Test
	public void productShowsPicturePriceGoodsAndButtonsThatRunTheirActions() {
		// Channel 2 lists products, and its first row opens the product page.
		BaseActivity page = openRow(openChannel(startHome(), 2), 0);
		CommodityDetailPageView v = (CommodityDetailPageView) page.mainView.getChildAt(0);
		waitFor(() -> CommodityDetailPageView.getTitleView(v).getText().toString().equals("Phone X"));
		assertEquals("1799.00", CommodityDetailPageView.getPriceView(v).getText().toString());
		assertEquals("1999.00", CommodityDetailPageView.getOriginalPriceView(v).getText().toString());
		assertEquals("120 sold", CommodityDetailPageView.getSalesView(v).getText().toString());
		assertLoaded(CommodityDetailPageView.getPictureView(v));
		AdapterView goods = CommodityDetailPageView.getGoodsListView(v);
		assertEquals(1, goods.getAdapter().getCount());
		assertEquals("Phone case", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.goodstext)).getText().toString());
		assertEquals("Buy now", CommodityDetailPageView.getBuyButtonLabel(v).getText().toString());
		CommodityDetailPageView.getBuyButton(v).performClick();
		Intent buy = shadowOf(page).getNextStartedActivity();
		assertEquals(PaylistActivity.class.getName(), buy.getComponent().getClassName());
		// Buy opens the pay list with the product's id as SourceID.
		assertEquals("p1", buy.getStringExtra("SourceID"));
		// A related goods item opens its own detail page.
		goods.getAdapter().getView(0, null, goods).performClick();
		// The related item's page opens after a load, so the test waits for the started activity.
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertTrue(((BaseActivity) next(page, BaseActivity.class)).mainView.getChildAt(0) instanceof CommodityDetailPageView);
	}

	@Test
	public void productWithoutGoodsInfoStillShowsItsBlocks() throws Exception {
		// The product's GoodsInfo block is removed from the server's store before the page opens.
		server.store.getJSONObject("Details").getJSONObject("p1").getJSONObject("CObject").getJSONObject("GoodsDetail").remove("GoodsInfo");
		BaseActivity page = openRow(openChannel(startHome(), 2), 0);
		CommodityDetailPageView v = (CommodityDetailPageView) page.mainView.getChildAt(0);
		waitFor(() -> CommodityDetailPageView.getLoadingView(v).getVisibility() == View.GONE);
		assertEquals("Details", CommodityDetailPageView.getInfoTitleView(v).getText().toString());
		// Without goods info the buy button is hidden, but the info title is still shown.
		assertEquals(View.GONE, CommodityDetailPageView.getBuyButton(v).getVisibility());
	}

	@Test
	public void productPictureOpensTheAlbumWhichFlipsThroughThePictures() throws Exception {
		JSONObject info = server.store.getJSONObject("Details").getJSONObject("p1").getJSONObject("CObject").getJSONObject("GoodsDetail").getJSONObject("GoodsInfo");
		// A trailing comma adds an empty entry to the picture list, and the album must still count
		// 3 pictures.
		info.put("PictureList", info.getString("PictureList") + ","); // an empty last picture
		BaseActivity page = openRow(openChannel(startHome(), 2), 0);
		CommodityDetailPageView v = (CommodityDetailPageView) page.mainView.getChildAt(0);
		// The picture gets its click listener only after it has loaded.
		waitFor(() -> CommodityDetailPageView.getPictureView(v).hasOnClickListeners());
		CommodityDetailPageView.getPictureView(v).performClick();
		AlbumActivity album = next(page, AlbumActivity.class);
		assertEquals("1/3", AlbumActivity.getNumberView(album).getText().toString());
		assertEquals(3, AlbumActivity.getGallery(album).getAdapter().getCount());
		AlbumActivity.getGallery(album).setSelection(2);
		// The counter is one-based, so selecting index 2 shows 3/3.
		waitFor(() -> AlbumActivity.getNumberView(album).getText().toString().equals("3/3"));
	}

	@Test
	public void postShowsTextPictureAndCommentAndForwardTabs() {
		// Channel 3 lists posts, and its first row opens the post page.
		BaseActivity page = openRow(openChannel(startHome(), 3), 0);
		WeiboDetailPageView v = (WeiboDetailPageView) page.mainView.getChildAt(0);
		waitFor(() -> WeiboDetailPageView.getUsername(v).getText().toString().equals("Alice"));
		// The content view shows the post's parts joined into one text.
		assertEquals("Opened our new store today! See the stores", WeiboDetailPageView.getContent(v).getText().toString());
		assertEquals(View.VISIBLE, WeiboDetailPageView.getPicture(v).getVisibility());
		assertLoaded(WeiboDetailPageView.getPicture(v));
		AdapterView list = WeiboDetailPageView.getDetailList(v);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Congratulations!", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.content)).getText().toString());
		// The forward tab's label holds the forward count after a colon.
		assertEquals(page.getString(R.string.forward) + ":1", WeiboDetailPageView.getForwardList(v).getText().toString());
		WeiboDetailPageView.getForwardList(v).performClick();
		// Half a second of main-looper time lets the forward list replace the comment list.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Bob", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText().toString());
		// The comment button opens the server's comment form.
		WeiboDetailPageView.getCommentBtn(v).performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		// The comment form arrives as an ApiFormShowList extra.
		assertNotNull(shadowOf(page).getNextStartedActivity().getSerializableExtra("ApiFormShowList"));
	}

	@Test
	public void commentsPageOnFromTheirSeeMoreRow() throws Exception {
		JSONArray comments = server.store.getJSONObject("Comments").getJSONArray("w1");
		// Twenty copies of the second comment, with new IDs from 9100 upward, make 22 comments in
		// all.
		for (int i = 0; i < 20; i++)
			comments.put(new JSONObject(comments.getJSONObject(1).toString()).put("ID", 9100 + i));
		BaseActivity page = openRow(openChannel(startHome(), 3), 0);
		WeiboDetailPageView v = (WeiboDetailPageView) page.mainView.getChildAt(0);
		AdapterView list = WeiboDetailPageView.getDetailList(v);
		// The first page shows 20 rows plus the see-more row, 21 in all.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
		View more = list.getAdapter().getView(20, null, list);
		assertEquals(page.getString(R.string.seemore), ((TextView) more.findViewById(R.id.more)).getText().toString());
		more.performClick();
		// After see-more the list holds all 22 comments.
		waitFor(() -> list.getAdapter().getCount() == 22);
		assertEquals("See you there", ((TextView) list.getAdapter().getView(21, null, list).findViewById(R.id.content)).getText().toString());
	}

	@Test
	public void repostWithoutPictureShowsTheOriginalPost() throws Exception {
		// Removing the post's picture lets the test check that the reposted post still shows
		// without it.
		server.store.getJSONObject("Details").getJSONObject("w1").getJSONObject("CObject").getJSONObject("TweetDetail")
				.getJSONObject("Tweet").remove("Image");
		BaseActivity page = openRow(openChannel(startHome(), 3), 0);
		WeiboDetailPageView v = (WeiboDetailPageView) page.mainView.getChildAt(0);
		waitFor(() -> WeiboDetailPageView.getReTweet(v).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, WeiboDetailPageView.getPicture(v).getVisibility());
		assertEquals("Bob", WeiboDetailPageView.getReTweetName(v).getText().toString());
		assertEquals("Who is coming?", WeiboDetailPageView.getReTweetContent(v).getText().toString());
	}

	@Test
	public void personPageShowsProfileAndPostsAndItsButtonsRunTheirActions() throws Exception {
		// Channel 11 opens a person page directly, with no list row in between.
		BaseActivity page = openChannel(startHome(), 11);
		PersonDetailPageView v = (PersonDetailPageView) page.mainView.getChildAt(0);
		waitFor(() -> PersonDetailPageView.getNickView(v).getText().toString().equals("Alice"));
		assertEquals("Guangzhou", PersonDetailPageView.getLocationView(v).getText().toString());
		assertEquals("Runs the downtown store", PersonDetailPageView.getDescriptionView(v).getText().toString());
		assertEquals("10", PersonDetailPageView.getFollowerCountView(v).getText().toString());
		AdapterView posts = PersonDetailPageView.getTimelineList(v);
		assertEquals(1, posts.getAdapter().getCount());
		assertEquals("Opened our new store today!", ((TextView) posts.getAdapter().getView(0, null, posts).findViewById(R.id.Content)).getText().toString());
		// Following needs a session, so the test logs in before tapping the button.
		login();
		assertEquals("Follow", PersonDetailPageView.getFollowButton(v).getText().toString());
		PersonDetailPageView.getFollowButton(v).performClick();
		waitFor(() -> dialogMessage() != null);
		assertEquals("Added to your favourites", dialogMessage());
		PersonDetailPageView.getMessageButton(v).performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		// The message button opens the server's form, carried as an ApiFormShowList extra.
		assertNotNull(shadowOf(page).getNextStartedActivity().getSerializableExtra("ApiFormShowList"));
	}

	@Test
	public void failedDetailLoadShowsTheErrorAndRetries() throws Exception {
		// The article is removed from the store so that opening it fails with the server's message
		// and starts no page.
		JSONObject article = (JSONObject) server.store.getJSONObject("Details").remove("a1");
		BaseActivity list = openChannel(startHome(), 7);
		row(list, 0).performClick();
		waitFor(() -> dialogMessage() != null);
		assertEquals("Content a1 not found", dialogMessage());
		assertEquals(null, shadowOf(list).peekNextStartedActivity());
		server.store.getJSONObject("Details").put("a1", article);
		BaseActivity page = openRow(list, 0);
		ContentShowView v = (ContentShowView) page.mainView.getChildAt(0);
		// The server is out of reach while the article reloads in night mode: the error comes with retry.
		String url = server.baseUrl();
		// A port taken from a just-closed local socket has nothing listening, so the night-mode
		// reload fails.
		try (ServerSocket closed = new ServerSocket(0)) {
			setServer("http://127.0.0.1:" + closed.getLocalPort());
		}
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(1)).click();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.retry), error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The failed reload leaves the old day-mode HTML in place.
		assertFalse(ContentShowView.getHtml(v).contains("background:#000000"));
		setServer(url);
		// The server is restored first, so Retry reloads and night mode takes effect.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ContentShowView.getHtml(v).contains("background:#000000"));
	}


	private static void assertLoaded(ImageView image) {
		// Passes only when the view holds a bitmap wider than 100 pixels.
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 100);
	}

	private void setServer(String url) {
		// The server URL is stored in the default preferences under ServerUrl, which
		// AppConfig2.getServerUrl reads.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ServerUrl", url).commit();
	}

	private void login() throws Exception {
		// Logs in with a direct HTTP call instead of the login screen and keeps the LoginStr of
		// the JSON answer.
		String answer = new String(new URL(server.baseUrl() + "/passport/UserLogin.aspx?u=demo&p=123456").openStream().readAllBytes(), "UTF-8");
		AppConfig2.loginStr = new JSONObject(answer).getString("LoginStr");
	}
}
