/*
 * Drives the app under Robolectric, against the server inherited from ServerTest, through five
 * flows: viewing and saving a picture, video playback, the share screen, the WeChat share action
 * and the options' recommend row. Each test starts from the home screen with the inherited helpers
 * (startHome, openChannel, openRow, next, waitFor). It taps views found by their child position,
 * then checks toasts, started intents or the request held in WXAPIFactory.lastReq. The @Before
 * step clears the static WXAPIFactory switches, so a test that marks WeChat installed or scripts
 * an answer does not leak into the next one. Private helpers at the end reach the picture viewer
 * and its menu and pick the article's Share action.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.calnonix.jiuyuan.client1907429.view.CListBaseView;
import com.calnonix.jiuyuan.client1907429.view.InnerWebView;
import com.calnonix.jiuyuan.client1907429.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Jobs 38-42: pictures full screen and saved, video, the share screen, WeChat share, recommend. */
public class MediaShareTest extends ServerTest {
	@Before
	public void reset() {
		// These fields are static and outlive a test, so each test starts with WeChat not
		// installed, no scripted answer and no recorded request.
		WXAPIFactory.installed = false;
		WXAPIFactory.answer = null;
		WXAPIFactory.lastReq = null;
	}

	/** Job 38: a post's picture opens in the dialog, then full screen; its menu saves it and says where. */
	@Test
	public void pictureOpensFullScreenAndSaves() {
		// Mounted storage lets the save reach the Downloads folder checked below;
		// saveWithoutStorageSaysSo sets MEDIA_REMOVED to take the other branch.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ImageViewerActivity viewer = openPicture();
		// getSourceId gives the picture's URL. The next two checks require it to end in the
		// picture path and to equal what the viewer's WebView loaded last, so the viewer saves the
		// same URL it shows.
		String picture = ImageViewerActivity.getSourceId(viewer);
		assertTrue(picture, picture.endsWith("/img/lunch_320x240.jpg"));
		assertEquals(picture, shadowOf(webView(viewer)).getLastLoadedUrl());
		save(viewer);
		// The expected file name is the last segment of the picture URL, placed in the
		// app-specific Downloads directory.
		File file = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lunch_320x240.jpg");
		// The save finishes asynchronously, so the test waits for the toast reading
		// messagestring3, a full-width colon and the file path, then checks that the file is not
		// empty.
		waitFor(() -> viewer.getString(R.string.messagestring3).concat("：" + file).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(file.length() > 0);
	}

	/** Job 38, no storage: the viewer says the picture can't be saved, and nothing is written. */
	@Test
	public void saveWithoutStorageSaysSo() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ImageViewerActivity viewer = openPicture();
		// Counting toasts first lets the test prove that exactly one new toast appears, not only
		// that the latest one matches.
		int toasts = ShadowToast.shownToastCount();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the save's download runs and ends in the tap
		save(viewer);
		waitFor(() -> true);
		assertEquals(viewer.getString(R.string.errorstring8), ShadowToast.getTextOfLatestToast());
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		// Nothing may exist under the name that the mounted case writes.
		assertFalse(new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lunch_320x240.jpg").exists());
	}

	/** Job 39: the video link of a web page opens the player, which plays, pauses, seeks and closes. */
	@Test
	public void videoLinkPlaysPausesAndSeeks() throws Exception {
		// Channel 10 is expected to hold an InnerWebView as the first child of the page's main
		// view.
		BaseActivity page = openChannel(startHome(), 10);
		WebView web = InnerWebView.getWebView((InnerWebView) page.mainView.getChildAt(0));
		String link = server.baseUrl() + "/media/store.mp4";
		// The page's WebViewClient is asked about the .mp4 link as the WebView would ask when the
		// link is followed; true means the app takes the URL over, which should start
		// MediaPlayerActivity with it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		MediaPlayerActivity player = next(page, MediaPlayerActivity.class);
		VideoView video = MediaPlayerActivity.getVideoView(player);
		ShadowVideoView shadow = Shadow.extract(video);
		assertEquals(link, shadow.getVideoURIString());
		// The decoder: a media player of two minutes at that link, ready at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new MediaInfo(120000, 0));
		// MediaInfo(120000, 0) above registers a two-minute duration and no preparation delay for
		// this exact URL, which lets prepare() finish at once.
		MediaPlayer decoder = new MediaPlayer();
		decoder.setDataSource(link);
		decoder.prepare();
		// The VideoView shadow keeps its own duration, so it is set to match before the activity's
		// OnPreparedListener runs; the time label and the seek bar below depend on it.
		shadow.setDuration(120000);
		// Calling the listener that the activity registered starts playback; the activity must
		// start the player, hide the cover image and show the title.
		shadow.getOnPreparedListener().onPrepared(decoder);
		assertTrue(decoder.isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getCoverImage(player).getVisibility());
		assertEquals("film", MediaPlayerActivity.getTitleText(player).getText().toString());
		video.start(); // the shadow VideoView does not see its player start
		// "0:00 / 2:00" is position 0 over 120000 ms, shown as minutes and two-digit seconds; the
		// label updates asynchronously, hence the wait.
		waitFor(() -> "0:00 / 2:00".equals(MediaPlayerActivity.getTimeText(player).getText().toString()));
		ImageView playPause = MediaPlayerActivity.getPlayButton(player);
		// The first tap pauses and swaps the button's drawable to video_play; the second tap
		// resumes.
		playPause.performClick();
		assertFalse(video.isPlaying());
		assertEquals(R.drawable.video_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
		playPause.performClick();
		assertTrue(video.isPlaying());
		SeekBar seek = MediaPlayerActivity.getSeekBar(player);
		// Half the bar's maximum must map to half of the 120000 ms duration, 60000 ms, whatever
		// value the bar's maximum has.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, seek.getMax() / 2, true);
		assertEquals(60000, video.getCurrentPosition());
		waitFor(() -> "1:00 / 2:00".equals(MediaPlayerActivity.getTimeText(player).getText().toString()));
		((ViewGroup) MediaPlayerActivity.getTitleText(player).getParent()).getChildAt(1).performClick();
		// The tap on the second child of the title's bar closes the player, so the activity must
		// be finishing.
		assertTrue(player.isFinishing());
	}

	/** Job 40: an article's share button lists the targets; each sends the page as it should. */
	@Test
	public void shareScreenSendsThePageToTheChosenTarget() {
		// The first row of channel 7 opens an article whose main view has the content_share
		// button.
		BaseActivity article = openRow(openChannel(startHome(), 7), 0);
		article.mainView.findViewById(R.id.content_share).performClick();
		ShareActivity share = next(article, ShareActivity.class);
		ListView targets = (ListView) content(share);
		// There are three targets: 0 is the WeChat friend, 1 is the timeline (checked below by its
		// scene) and 2 is other apps through the system share sheet.
		assertEquals(3, targets.getAdapter().getCount());
		assertEquals(share.getString(R.string.share_wxfriend), targets.getAdapter().getItem(0).toString());
		// The expected share link is a fixed URL and is not built from the server's base URL,
		// unlike the page link in the next test.
		String link = "http://app.sharelink.example/m/s1907429.aspx";
		// Without WeChat its targets say so.
		targets.performItemClick(null, 0, 0);
		// With WeChat not installed, the target only toasts msg_share_installwx and sends nothing,
		// so lastReq stays null.
		assertEquals(share.getString(R.string.msg_share_installwx), ShadowToast.getTextOfLatestToast());
		assertNull(WXAPIFactory.lastReq);
		// Other apps: the system share sheet with the title and link.
		targets.performItemClick(null, 2, 2);
		waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
		// The started intent is a chooser, and the ACTION_SEND intent travels inside it as
		// EXTRA_INTENT; its text is the title, the shared-from marker and the link.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Spring sale starts (shared from the app) " + link, send.getStringExtra(Intent.EXTRA_TEXT));
		// With WeChat: to the timeline, and the screen closes.
		WXAPIFactory.installed = true;
		// Row 1 sends to the timeline scene with the article title as both title and description,
		// and then closes the screen.
		targets.performItemClick(null, 1, 1);
		waitFor(share::isFinishing);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("Spring sale starts", req.message.title);
		assertEquals("Spring sale starts", req.message.description);
		assertEquals(link, req.message.mediaObject.webpageUrl);
	}

	/** Job 41: the article's Share action (type 104) sends to WeChat, whose answer the app shows. */
	@Test
	public void shareActionSendsToWeChatAndShowsItsAnswer() {
		BaseActivity article = openRow(openChannel(startHome(), 7), 0);
		chooseShare(article);
		// Without WeChat, this action shows a dialog rather than the toast the share screen used,
		// so the test reads the dialog's message.
		waitFor(() -> dialogMessage() != null);
		assertEquals(article.getString(R.string.msg_share_installwx), dialogMessage());
		WXAPIFactory.installed = true;
		chooseShare(article);
		waitFor(() -> WXAPIFactory.lastReq != null);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
		// This path targets the session scene, titles the message with the action's own title
		// "Share", uses the article title as description and the server's about page as link, and
		// must attach thumbnail bytes.
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals("Share", req.message.title);
		assertEquals("Spring sale starts", req.message.description);
		assertEquals(server.baseUrl() + "/web/about.aspx", req.message.mediaObject.webpageUrl);
		assertNotNull(req.message.thumbData);
		// The two arrays are paired by index: each error code a WeChat response may carry, and the
		// string resource the app must toast for it.
		int[] answers = { BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED };
		int[] texts = { R.string.errcode_success, R.string.errcode_cancel, R.string.errcode_deny };
		for (int i = 0; i < answers.length; i++) {
			WXAPIFactory.answer = answers[i];
			// Each pass builds a fresh WXEntryActivity after WXAPIFactory.answer is set; the
			// activity must toast the paired text and finish.
			WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
			assertEquals(article.getString(texts[i]), ShadowToast.getTextOfLatestToast());
			assertTrue(entry.isFinishing());
		}
	}

	/** Job 42: the options' share row recommends the app's link through the system share sheet. */
	@Test
	public void recommendSendsTheAppsLink() {
		OptionListActivity o = openOptions(startHome());
		// Option row 4 is the share row.
		tapOption(o, 4);
		waitFor(() -> shadowOf(o).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(o).getNextStartedActivity();
		// Unlike on the share screen, the intent itself is checked to be a chooser wrapping
		// ACTION_SEND, and it carries a subject as well as the text.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Shared with you: Client", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Client (shared from the app) http://app.sharelink.example/m/s1907429.aspx", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Opens the microblog channel, taps Bob's picture, checks the dialog shows it, and taps it full screen. */
	private ImageViewerActivity openPicture() {
		BaseActivity list = openChannel(startHome(), 3);
		AdapterView l = CListBaseView.getListView((CListBaseView) list.mainView.getChildAt(0));
		// The adapter fills asynchronously, and at least two rows are needed because row 1 is the
		// one used.
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 1);
		// With no convertView, getView builds Bob's row afresh; the picture's click listener may
		// be attached after the row is built, so the test waits for it.
		View bob = l.getAdapter().getView(1, null, l);
		ImageView picture = bob.findViewById(R.id.Picture);
		waitFor(() -> picture.hasOnClickListeners());
		picture.performClick();
		ImageViewDialogActivity dialog = next(list, ImageViewDialogActivity.class);
		ImageView shown = (ImageView) content(dialog);
		// The dialog counts as loaded only when its ImageView holds a real bitmap 320 pixels wide,
		// matching the 320x240 picture.
		waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap() != null
				&& ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 320);
		shown.performClick();
		// Tapping the shown picture closes the dialog and opens the full-screen viewer.
		assertTrue(dialog.isFinishing());
		return next(dialog, ImageViewerActivity.class);
	}

	/** Opens the viewer's menu and taps its save entry. */
	private static void save(ImageViewerActivity viewer) {
		((ViewGroup) ((ViewGroup) content(viewer)).getChildAt(1)).getChildAt(1).performClick();
		// The content's second child is a bar whose second child opens menuBar. The menu is
		// asserted visible before its row 1, the save entry, is built and tapped.
		assertEquals(View.VISIBLE, viewer.menuBar.getVisibility());
		viewer.menuBar.getAdapter().getView(1, null, viewer.menuBar).performClick();
	}

	/**
	 * The viewer's content puts the WebView showing the picture first.
	 */
	private static WebView webView(ImageViewerActivity viewer) {
		return (WebView) ((ViewGroup) content(viewer)).getChildAt(0);
	}

	/** Opens the article's actions and picks Share. */
	private static void chooseShare(BaseActivity article) {
		// content_actions opens an AlertDialog list whose item 2 is the Share action.
		article.mainView.findViewById(R.id.content_actions).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(2);
	}


}
