/*
 * Robolectric tests for the list pages: a category list, a microblog list, a picture grid, a
 * gallery, a shop grid and a paged row list, plus their failure and retry paths. Each test
 * reshapes `server.store` first, then opens a home channel and gets the page's AdapterView from
 * the CListBaseView at the top of its main view. The helpers wait for rows to be laid out and
 * visible, read their texts, and wait for pictures to replace the placeholder icons. Paging is
 * driven by selecting a position near the end. The counts checked include the extra "see more" row
 * that a list shows while further pages remain; grids do not count one. Every helper waits with
 * waitFor, since the pages load on other threads.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.view.CListBaseView;

import contentserver.ContentServer;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.ActionItem;
import unnamed.ResultListAdapter;

/** List pages (jobs 14-18), each opened from a home channel through ActionLauncher and BaseActivity. */
public class ListTest extends ServerTest {
	/** The list (grid, gallery) of the page that the home channel at the given position opens. */
	private AdapterView open(int channel) {
		BaseActivity a = openChannel(startHome(), channel);
		// The page's first child is expected to be a CListBaseView; a page with anything else
		// there fails with a ClassCastException.
		return CListBaseView.getListView((CListBaseView) a.mainView.getChildAt(0));
	}

	/** Waits until the activity has started another one. */
	private static Activity started(Activity a) {
		// Returns the same activity so a call can be nested inside item(...), which reads the
		// intent only after it exists.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return a;
	}

	/** The item the intent opens. */
	private static ActionItem item(Activity a) {
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call reads a
		// different started activity and leaves none for a later peek.
		return (ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	/** The shown row at the adapter position, once laid out. */
	private static View row(AdapterView l, int position) {
		// A child index is only valid once layout has finished and the position lies between the
		// first and last visible positions. For example, with positions 20 to 25 showing, position
		// 21 is child 1.
		waitFor(() -> !l.isLayoutRequested() && l.getFirstVisiblePosition() <= position && l.getLastVisiblePosition() >= position);
		return l.getChildAt(position - l.getFirstVisiblePosition());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Waits until the server's picture has replaced the placeholder. */
	private static void loaded(ImageView image) {
		BaseActivity a = (BaseActivity) image.getContext();
		// Both iconBitmap and icon32Bitmap count as placeholders. The image counts as loaded only
		// when it shows a bitmap that is neither of them.
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap() != a.iconBitmap
				&& ((BitmapDrawable) image.getDrawable()).getBitmap() != a.icon32Bitmap);
	}

	private static Activity activity(View v) {
		return (Activity) v.getContext();
	}

	@Test
	public void categoryListReloadsByCategoryAndRowOpensItsItem() {
		// Channel 4 opens the category list, whose two rows are categories.
		AdapterView l = open(4);
		assertEquals(2, l.getCount());
		assertEquals("Phones", text(row(l, 0), R.id.title));
		// A category's single action shows as its button and runs.
		Button action = row(l, 0).findViewById(R.id.actionbtn);
		assertEquals(View.VISIBLE, action.getVisibility());
		assertEquals("Phones", action.getText().toString());
		action.performClick();
		// The category's action carries its category id in the action parameter, which holds
		// "&CataID=1" for the first category.
		assertEquals("&CataID=1", item(started(activity(l))).actionParam);
		// Tapping a category row reloads the same list view with that category's goods, and the
		// new ResultListAdapter marks that the reload has finished.
		row(l, 1).performClick();
		waitFor(() -> l.getAdapter() instanceof ResultListAdapter);
		assertEquals(1, l.getCount());
		View mug = row(l, 0);
		assertEquals("Travel mug", text(mug, R.id.title));
		assertEquals("¥49.00", text(mug, R.id.PromotionPrice));
		assertEquals("¥59.00", text(mug, R.id.OriginalPrice));
		loaded(mug.findViewById(R.id.listicon));
		mug.performClick();
		assertEquals("p1", item(started(activity(l))).sourceId);
	}

	@Test
	public void fullListOfCategoriesShowsTheSingleActionOfACategory() throws Exception {
		// Gives list 14, the one channel 3 opens, the category rows of list 15, so a full category
		// list appears where the microblog would.
		server.store.getJSONObject("Lists").getJSONObject("14").put("LItems", server.store.getJSONObject("Lists").getJSONObject("15").getJSONArray("LItems"));
		AdapterView l = open(3);
		Button action = row(l, 1).findViewById(R.id.actionbtn);
		assertEquals(View.VISIBLE, action.getVisibility());
		assertEquals("Home", action.getText().toString());
	}

	@Test
	public void microblogRowsShowPostsOpenPicturesAndLoadMore() throws Exception {
		JSONArray rows = server.store.getJSONObject("Lists").getJSONObject("14").getJSONArray("CItems");
		for (int i = 0; i < 20; i++)
			rows.put(new JSONObject(rows.getJSONObject(1).toString()).put("ID", 1000 + i));
		// Row 2 is one of the copies; turning it into a plain row with a second action makes it
		// show the more-options button checked below.
		rows.getJSONObject(2).getJSONObject("CObject").put("Type", 1); // a plain row, with two actions
		rows.getJSONObject(2).getJSONArray("ActionItems").put(new JSONObject().put("ActionType", 4).put("Title", "Like"));
		server.store.getJSONObject("Lists").getJSONObject("14").put("ActionItems", new JSONArray().put(new JSONObject().put("ActionType", 102)));
		AdapterView l = open(3);
		// 21 is the first page's 20 rows plus the "see more" row.
		assertEquals(21, l.getCount());
		assertHeader((BaseActivity) activity(l), "Microblog", 1);
		View alice = row(l, 0), bob = row(l, 1);
		assertEquals("Alice", text(alice, R.id.Name));
		assertEquals("Opened our new store today!", text(alice, R.id.Content));
		assertEquals("@Bob:", text(alice, R.id.reTweetName));
		loaded(alice.findViewById(R.id.Avatar));
		ImageView picture = bob.findViewById(R.id.Picture);
		assertEquals(View.VISIBLE, picture.getVisibility());
		loaded(picture);
		picture.performClick();
		// The picture opens ImageViewDialogActivity with the full picture's address in SourceID
		// instead of the row's action.
		Intent shown = shadowOf(activity(l)).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), shown.getComponent().getClassName());
		assertTrue(shown.getStringExtra("SourceID").endsWith("/img/lunch_320x240.jpg"));
		alice.performClick();
		assertEquals("w1", item(started(activity(l))).sourceId);
		// Passing a null convertView builds row 2 whether or not it is on screen.
		View two = l.getAdapter().getView(2, null, l);
		assertEquals("Bob", text(two, R.id.title));
		assertEquals(app.getString(R.string.moreoptions), text(two, R.id.actionbtn));
		assertEquals(View.VISIBLE, two.findViewById(R.id.actionbtn).getVisibility());
		l.setSelection(20); // scrolling to the "see more" row loads the next page
		// The next page replaces the "see more" row with the remaining rows, giving 22. Position
		// 21 is one of the copies of row 1, so its title is Bob.
		waitFor(() -> l.getCount() == 22);
		assertEquals("Bob", ((unnamed.ListItem) l.getItemAtPosition(21)).title);
	}

	@Test
	public void imageGridShowsPicturesTapOpensOneAndScrollingLoadsMore() throws Exception {
		JSONArray cells = server.store.getJSONObject("Lists").getJSONObject("11").getJSONArray("CItems");
		// Pads the picture grid with 22 copies of its first cell so that it takes more than one
		// page.
		for (int i = 0; i < 22; i++)
			cells.put(new JSONObject(cells.getJSONObject(0).toString()).put("ID", 3000 + i));
		AdapterView l = open(0);
		// A grid shows the first page's 20 cells with no "see more" cell.
		assertEquals(20, l.getCount());
		ImageView hill = (ImageView) row(l, 1);
		loaded(hill);
		hill.performClick();
		assertTrue(item(started(activity(l))).sourceId.endsWith("/img/hill_800x600.jpg"));
		l.setSelection(19); // the grid's end in sight asks for page 2
		// Page 2 brings the remaining 5 cells, so 20 + 5 = 25.
		waitFor(() -> l.getCount() == 25);
	}

	@Test
	public void failedPageEndsTheLoadOfGridsAndGallery() throws Exception {
		for (String list : new String[] { "11", "12", "13" }) { // the picture grid, the gallery and the shop grid
			JSONArray cells = server.store.getJSONObject("Lists").getJSONObject(list).getJSONArray("CItems");
			// Pads each list to 25 cells so that selecting position 19 asks for a second page.
			for (int i = cells.length(); i < 25; i++)
				cells.put(new JSONObject(cells.getJSONObject(0).toString()).put("ID", 3000 + i));
			// Channels 0, 1 and 2 open lists "11", "12" and "13", so the channel is the list id
			// minus 11.
			AdapterView l = open(Integer.parseInt(list) - 11);
			// Removing the list after its first page has loaded makes only the request for page 2
			// fail, with the server's "not found" title.
			server.store.getJSONObject("Lists").remove(list);
			l.setSelection(19);
			waitFor(() -> dialogTitle() != null && dialogTitle().equals("List " + list + " not found"));
			CListBaseView grid = (CListBaseView) l.getParent();
			// After the failure, the loading flag and the progress dialog must both be cleared, or
			// the grid would never ask for that page again.
			assertFalse(CListBaseView.getProgressDialog(grid).isShowing());
			assertFalse(CListBaseView.isLoading(grid));
		}
	}

	private static String dialogTitle() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null while no dialog has been shown or the latest is still the progress dialog,
		// so waits keep polling until a real error dialog appears.
		return d == null || d instanceof ProgressDialog ? null : String.valueOf(shadowOf(d).getTitle());
	}

	@Test
	public void shopGridShowsGoodsWithPricesAndTapOpensOne() {
		AdapterView l = open(2);
		assertEquals(2, l.getCount());
		View phone = row(l, 0);
		assertEquals("Phone X", text(phone, R.id.title));
		assertEquals("¥1799.00", text(phone, R.id.PromotionPrice));
		TextView original = phone.findViewById(R.id.OriginalPrice);
		assertEquals("¥1999.00", original.getText().toString());
		// The original price is struck through; the second item has no original price, so its
		// field is hidden instead of showing an empty price.
		assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals(View.GONE, row(l, 1).findViewById(R.id.OriginalPrice).getVisibility());
		loaded(phone.findViewById(R.id.listicon));
		phone.performClick();
		ActionItem opened = item(started(activity(l)));
		assertEquals("p1", opened.sourceId);
		assertEquals(2, opened.uiControl);
	}

	@Test
	public void galleryFlipsToTheNextItemAndTapOpensIt() {
		Gallery g = (Gallery) open(1);
		waitFor(() -> g.getSelectedView() != null);
		assertEquals("Spring sale", text(g.getSelectedView(), R.id.childtitle));
		// A right key press moves the selection one item on.
		g.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the flip's animation has ended when it next runs
		waitFor(() -> g.getSelectedItemPosition() == 1 && !g.isLayoutRequested());
		View phone = g.getSelectedView();
		assertEquals("Phone X", text(phone, R.id.childtitle));
		assertEquals("New in", text(phone, R.id.childcomment));
		loaded(phone.findViewById(R.id.galleryimg));
		// The click is sent straight to the gallery for position 1 and id 1, the item selected
		// above.
		g.performItemClick(phone, 1, 1);
		assertEquals("p1", item(started(activity(g))).sourceId);
	}

	@Test
	public void scrollingPagesInRowsUntilTheLastPage() throws Exception {
		JSONArray rows = server.store.getJSONObject("Lists").getJSONObject("18").getJSONArray("CItems");
		JSONArray three = rows.getJSONObject(2).getJSONArray("ActionItems");
		// Row 2 starts with one action; copying it at this point gives each copy two, and the
		// second put below leaves row 2 itself with three.
		three.put(three.getJSONObject(0)); // the copies have two actions
		for (int i = 0; i < 39; i++)
			rows.put(new JSONObject(rows.getJSONObject(2).toString()).put("ID", 2000 + i).put("Title", "Row " + i));
		three.put(three.getJSONObject(0));
		AdapterView l = open(7);
		// Once more, the count is the first page's 20 rows plus the "see more" row.
		assertEquals(21, l.getCount()); // 20 rows and "see more"
		assertEquals("Spring sale starts", text(row(l, 0), R.id.title));
		assertEquals("Up to half off in all stores", text(row(l, 0), R.id.summary));
		// A row with three actions shows a labelled button for them.
		assertEquals(View.VISIBLE, row(l, 2).findViewById(R.id.actionbtn).getVisibility());
		assertEquals(app.getString(R.string.moreoptions), text(row(l, 2), R.id.actionbtn));
		// so does a row with two, also when recycled from a row with one action
		View two = l.getAdapter().getView(5, l.getAdapter().getView(3, null, l), l);
		assertEquals(View.VISIBLE, two.findViewById(R.id.actionbtn).getVisibility());
		assertEquals(app.getString(R.string.moreoptions), text(two, R.id.actionbtn));
		// Selecting the last row, which is "see more", loads a page each time: 21 becomes 41 (40
		// rows and "see more"), then 44, the last page with no "see more" row.
		for (int count : new int[] {41, 44}) {
			l.setSelection(l.getCount() - 1);
			waitFor(() -> l.getCount() == count);
		}
		// Row 43 is the last of the 39 copies and is no "see more" row, so showing it loads
		// nothing; the count stays 44 and the page index stays 3.
		l.setSelection(43); // the last page brings no "see more" row and loads no further
		View last = row(l, 43);
		assertEquals("Row 38", text(last, R.id.title));
		assertEquals("2 minutes", text(last, R.id.summary));
		loaded(last.findViewById(R.id.listicon));
		assertEquals(44, l.getCount());
		assertEquals(3, CListBaseView.getPageIndex((CListBaseView) l.getParent()));
	}

	@Test
	public void failedLoadShowsTheErrorAndRetryLoadsAgain() throws Exception {
		AdapterView l = open(4);
		int port = server.port();
		// Stopping the server makes the category reload fail. The port is kept so that the server
		// restarted below answers at the address the app already uses.
		server.stop();
		row(l, 1).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().length() > 0);
		Button retry = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(R.string.retry), retry.getText().toString());
		server = ContentServer.start(port);
		retry.performClick();
		// Retry must send the same request again, so the reload ends with the category's goods as
		// in a first successful load.
		waitFor(() -> l.getAdapter() instanceof ResultListAdapter);
		assertEquals("Travel mug", text(row(l, 0), R.id.title));
	}
}
