/*
 * Exercises module pages: screens built from a server-described list of modules, namely a search
 * bar, banner image, row of text cells, icon grid, list, gallery and wall. The page is shown both
 * as the Discover channel and as the home screen. Tests edit the server's JSON store before
 * opening or reloading a page, then find each module by its index in the renderer's first child
 * and check its items, colours and the actions it opens. A reload is triggered by handing result
 * code 2 back to the page from a child it started; a failed reload shows a dialog, with a retry
 * when the server is unreachable. The helpers at the end hold the shared navigation, the store
 * lookup and the expected layout of the seven modules.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;
import com.calnonix.jiuyuan.client1907429.view.CListBaseView;
import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

import contentserver.ContentServer;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.AutoScrollRunnable;
import unnamed.GridModuleView;
import unnamed.ImageListModuleView;
import unnamed.ImageModuleView;
import unnamed.IndicatorGalleryLayout;
import unnamed.ListCardView;
import unnamed.ListItem;
import unnamed.ListModuleView;
import unnamed.PageContent;
import unnamed.PagedGalleryScrollRunnable;
import unnamed.SearchBarLayout;
import unnamed.TextModuleLayout;

public class ModulePageTest extends ServerTest {
	// job 21: the Discover channel opens its module page; each module shows the server's items in its colours,
	// a cell opens its action, and a refresh asked for by that action loads the page again
	@Test
	public void channelOpensModulePageWhoseCellsOpenTheirActionsAndWhichRefreshes() throws Exception {
		// Channel 8 is the Discover module page, and its main view's first child is the
		// ModulePageView.
		BaseActivity page = openDiscover();
		ModulePageView view = (ModulePageView) page.mainView.getChildAt(0);
		ViewGroup modules = modules(ModulePageView.getRenderer(view));
		// The renderer's background must carry the page colour, ARGB 0xFFF2F2F2.
		assertEquals(0xFFF2F2F2, ((ColorDrawable) ModulePageView.getRenderer(view).getBackground()).getColor());
		assertEquals("Discover", ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertModules(modules);
		ListView wall = ((ListCardView) modules.getChildAt(6)).listView;
		assertEquals("Alice", ((TextView) wall.getAdapter().getView(0, null, wall).findViewById(R.id.Name)).getText().toString());
		// Module 5 is the gallery, which holds two items.
		assertEquals(2, ((IndicatorGalleryLayout) modules.getChildAt(5)).gallery.getAdapter().getCount());
		ListView list = ((ListModuleView) modules.getChildAt(4)).listView;
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Phone X", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// List rows draw their divider in the module's colour, 0xFFDDDDDD.
		assertEquals(0xFFDDDDDD, ((ColorDrawable) row.findViewById(R.id.dividerview).getBackground()).getColor());
		ImageModuleView banner = (ImageModuleView) modules.getChildAt(1);
		// The banner loads its image asynchronously and scales it to the page's content width, so
		// the wait ends only when the bitmap is exactly that wide.
		waitFor(() -> banner.image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) banner.image.getDrawable()).getBitmap().getWidth() == ModulePageLayout.getContentWidth(ModulePageView.getRenderer(view)));

		Intent list18 = tapNews(page, modules);
		// The News cell opens list action 18 for a result, and that intent is reused below to hand
		// a result back.
		assertEquals(18, ((ActionItem) list18.getSerializableExtra("ActionItem")).actionId);

		// Changing the first text cell's title in the store shows whether the page really fetches
		// again.
		pageJson().getJSONArray("ModuleItems").getJSONObject(2).getJSONArray("MItems").getJSONObject(0).put("Title", "Headlines");
		// Result code 2 from the child asks the page to reload; modules() is read again inside the
		// wait because the reload may replace the group.
		shadowOf(page).receiveResult(list18, 2, null);
		waitFor(() -> "Headlines".equals(cellText(modules(ModulePageView.getRenderer(view)))));
	}

	// job 21: the startup config's module page is the home screen, and its grid cells open their actions
	@Test
	public void homeShowsTheStartupModulePage() throws Exception {
		// HomeModuleID 1 makes the startup config name module page 1, so home shows the module
		// layout and hides the splash.
		server.store.getJSONObject("Config").put("HomeModuleID", 1);
		main m = startHome();
		assertEquals(View.VISIBLE, main.getModuleLayout(m).getVisibility());
		assertEquals(View.GONE, m.findViewById(R.id.splash).getVisibility());
		// On the home screen the modules live in the loader from main.getModuleLoader, with the
		// same seven modules as the channel page.
		ViewGroup modules = modules(main.getModuleLoader(m));
		assertModules(modules);
		GridView grid = ((GridModuleView) modules.getChildAt(3)).gridView;
		// Grid cell 2 carries the Goods action, and its click starts a BaseActivity whose
		// ActionItem title is checked.
		grid.getAdapter().getView(2, null, grid).performClick();
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		assertEquals("Goods", ((ActionItem) next(m, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).title);
	}

	// job 21: a row that a module's list binds again for another cell shows that cell: the stripe of its
	// position, a wall row of its own kind and no picture of another post; a wide icon without a size shows
	@Test
	public void rowsBoundAgainShowTheirOwnCell() throws Exception {
		JSONArray items = pageJson().getJSONArray("ModuleItems");
		// The list module's BackgroundStyle is set to 8, the value under which the check below
		// expects row 1 to take the scheme's oddRowColor.
		items.getJSONObject(4).getJSONObject("ModuleStyle").put("BackgroundStyle", 8);
		JSONObject forum = new JSONObject().put("Title", "Talk").put("Picture", "{server}/img/store_320x240.jpg");
		// Three wall items follow Alice's post: a forum item (CObject Type 3) with a picture, one
		// without a picture, and a plain item, so the wall has four rows.
		items.getJSONObject(6).getJSONArray("MItems").put(new JSONObject().put("CObject", new JSONObject().put("Type", 3).put("Forum", forum)))
				.put(new JSONObject().put("CObject", new JSONObject().put("Type", 3).put("Forum", new JSONObject().put("Title", "Quiet"))))
				.put(new JSONObject().put("Title", "Plain"));
		// An eighth module, index 7 on screen, is appended: an image list whose first item has a
		// wide 480x240 icon given without any size.
		items.put(new JSONObject().put("ModuleID", 9).put("ModuleStyle", new JSONObject().put("BackgroundStyle", 8).put("IconStyle", 4))
				.put("MItems", new JSONArray().put(new JSONObject().put("Title", "Wide").put("IMG", "{server}/img/lake_480x240.jpg")).put(new JSONObject().put("Title", "Next"))));
		ModulePageLayout layout = ModulePageView.getRenderer((ModulePageView) openDiscover().mainView.getChildAt(0));
		ViewGroup modules = modules(layout);
		// Binding row 1 into the view made for row 0 must replace row 0's colour with oddRowColor,
		// in both the list module and the new image list.
		for (ListView list : new ListView[] {((ListModuleView) modules.getChildAt(4)).listView, ((ImageListModuleView) modules.getChildAt(7)).listView})
			assertEquals(ModulePageLayout.getColorScheme(layout).oddRowColor, ((ColorDrawable) bindAgain(list, 0, 1).getBackground()).getColor());
		ListView wall = ((ListCardView) modules.getChildAt(6)).listView;
		// Row 3, the plain item, rebound into Alice's row must show its own title in the default
		// layout's title view.
		assertEquals("Plain", ((TextView) bindAgain(wall, 0, 3).findViewById(R.id.wbwall_default_title)).getText().toString());
		// The forum row without a picture, rebound into the forum row with one, must hide the
		// forum image rather than keep the old one.
		assertEquals(View.GONE, bindAgain(wall, 1, 2).findViewById(R.id.wbwall_forum_image).getVisibility());
	}

	/** The row of the cell at position to, bound into the row made for position from. */
	private static View bindAgain(ListView list, int from, int to) {
		// The inner getView builds the row for from; passing that row as convertView makes the
		// adapter reuse it for to, as a ListView does when it scrolls.
		return list.getAdapter().getView(to, list.getAdapter().getView(from, null, list), list);
	}

	// job 22: the search module puts the encoded words into its action and opens the results list
	@Test
	public void searchModuleOpensTheResultsForTheTypedWords() throws Exception {
		BaseActivity page = openDiscover();
		// Module 0 is the search bar.
		SearchBarLayout search = (SearchBarLayout) modules(ModulePageView.getRenderer((ModulePageView) page.mainView.getChildAt(0))).getChildAt(0);
		search.searchInput.setText("phone x");
		search.searchButton.performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
		Intent results = shadowOf(page).getNextStartedActivityForResult().intent;
		// The typed words are form-encoded, so the space becomes +, and they are appended to the
		// action's parameter as &Key=.
		assertEquals("&Key=phone+x", results.getStringExtra("ActionParam"));
		// The page fetches the results before opening the list and passes them as ListInfo; every
		// item must be the matching product.
		PageContent found = (PageContent) results.getSerializableExtra("ListInfo");
		assertTrue(found.cItems.size() > 0);
		for (Object item : found.cItems)
			assertEquals("Phone X", ((ListItem) item).title);
		BaseActivity list = next(page, BaseActivity.class);
		waitFor(() -> list.mainView.getChildCount() > 0);
		// The opened list must show exactly the items it was handed.
		assertEquals(found.cItems.size(), CListBaseView.getListView((CListBaseView) list.mainView.getChildAt(0)).getAdapter().getCount());
	}

	// a reload that fails: an unreachable server offers a retry that loads the page once it is back; a page the
	// server no longer has shows the server's message
	@Test
	public void failedReloadShowsTheErrorAndRetries() throws Exception {
		BaseActivity page = openDiscover();
		ModulePageView view = (ModulePageView) page.mainView.getChildAt(0);
		// The port is kept so that the server can be restarted at the same address the app already
		// uses.
		int port = server.port();
		Intent child = tapNews(page, modules(ModulePageView.getRenderer(view)));
		// Stopping the server before handing back result 2 makes the reload fail to connect.
		server.stop();
		shadowOf(page).receiveResult(child, 2, null);
		// Passing null means any new alert dialog that is not a progress dialog counts.
		AlertDialog error = latestDialog(null);
		server = ContentServer.start(port);
		pageJson().getJSONArray("ModuleItems").getJSONObject(2).getJSONArray("MItems").getJSONObject(0).put("Title", "Headlines");
		// The positive button is the retry; by now the server is back with a changed title, so
		// success shows as the new text.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "Headlines".equals(cellText(modules(ModulePageView.getRenderer(view)))));

		// Removing page 1 makes the reachable server answer with its own not-found message.
		server.store.getJSONObject("ModulePages").remove("1");
		shadowOf(page).receiveResult(child, 2, null);
		// Passing the earlier dialog makes the wait ignore it until a new one appears.
		AlertDialog status = latestDialog(error);
		assertTrue(shadowOf(status).getTitle().toString().endsWith("Module page 1 not found"));
		// The not-found dialog must list exactly one item.
		assertEquals(1, shadowOf(status).getItems().length);
	}

	// the galleries' scroll threads, for one item shown and for several, end when they are interrupted
	@Test
	public void galleryScrollThreadsEndWhenInterrupted() throws Exception {
		JSONArray blocks = pageJson().getJSONArray("ModuleItems");
		// The gallery module (index 5) is copied through its JSON text and set to DisplayCount 2,
		// so the page has galleries showing one item and two items and both scroll runnable types
		// run.
		JSONObject wide = new JSONObject(blocks.getJSONObject(5).toString());
		wide.getJSONObject("ModuleStyle").put("DisplayCount", 2);
		blocks.put(wide);
		openDiscover();
		for (Class<?> type : new Class<?>[] { AutoScrollRunnable.class, PagedGalleryScrollRunnable.class }) {
			// Each scroller is the first live thread with a stack frame from that runnable class;
			// get() fails the test if no such thread runs.
			Thread scroller = Thread.getAllStackTraces().entrySet().stream()
					.filter(e -> Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().equals(type.getName()))).findFirst().get().getKey();
			scroller.interrupt();
			// join waits at most 2000 ms, so a thread that ignores the interrupt fails the
			// assertion instead of hanging the test.
			scroller.join(2000);
			assertFalse(scroller.isAlive());
		}
	}

	/** Taps the "News" text cell; returns what the page opened for a result. */
	private static Intent tapNews(BaseActivity page, ViewGroup modules) {
		((ViewGroup) modules.getChildAt(2)).getChildAt(0).performClick();
		// The cell starts its action for a result, and the intent is returned so that tests can
		// answer it through receiveResult.
		waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
		return shadowOf(page).getNextStartedActivityForResult().intent;
	}

	private BaseActivity openDiscover() {
		return openChannel(startHome(), 8);
	}

	private JSONObject pageJson() throws Exception {
		// This is the live JSON of module page 1 in the server store; edits to it show on the
		// page's next fetch.
		return server.store.getJSONObject("ModulePages").getJSONObject("1");
	}

	private static ViewGroup modules(ModulePageLayout layout) {
		// The renderer's first child is the group holding one child per module, in page order.
		return (ViewGroup) layout.getChildAt(0);
	}

	private static String cellText(ViewGroup modules) {
		// Reads the first cell of the text row, module index 2.
		return ((TextModuleLayout) ((ViewGroup) modules.getChildAt(2)).getChildAt(0)).text.getText().toString();
	}

	private static AlertDialog latestDialog(AlertDialog before) {
		// Progress dialogs also count as alert dialogs, so they are skipped to reach the result
		// dialog itself.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	// search bar, banner, a row of 3 text cells in the module's colour, 4 grid icons, 2 list rows, gallery, wall
	private static void assertModules(ViewGroup modules) {
		// There are seven modules in page order; tests that append modules see them from index 7
		// on.
		assertEquals(7, modules.getChildCount());
		assertTrue(modules.getChildAt(0) instanceof SearchBarLayout);
		assertTrue(modules.getChildAt(1) instanceof ImageModuleView);
		ViewGroup row = (ViewGroup) modules.getChildAt(2);
		assertEquals(3, row.getChildCount());
		TextView news = ((TextModuleLayout) row.getChildAt(0)).text;
		assertEquals("News", news.getText().toString());
		// The News text must use the module's colour, 0xFF333333.
		assertEquals(0xFF333333, news.getCurrentTextColor());
		GridView grid = ((GridModuleView) modules.getChildAt(3)).gridView;
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("Photos", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.modulegrid_text)).getText().toString());
		assertEquals(2, ((ListModuleView) modules.getChildAt(4)).listView.getAdapter().getCount());
		assertTrue(modules.getChildAt(5) instanceof IndicatorGalleryLayout);
		assertEquals(1, ((ListCardView) modules.getChildAt(6)).listView.getAdapter().getCount());
	}
}
