/*
 * Robolectric tests for the form pages and for actions that send a request and show the server's
 * answer, run against the content server that ServerTest provides as `server`. Each test first
 * edits `server.store`, the JSON the server answers from, then opens a home channel with startHome
 * and openChannel. It waits with waitFor for views that are built after the page has loaded, and
 * fills or taps them. The helpers all, send and outcome find widgets by type, press Send and pick
 * up the answer, whether it comes as a dialog on the page or as a started AlertDialogActivity.
 */
package com.calnonix.jiuyuan.client1907429;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.component.AlertDialogActivity;
import com.calnonix.jiuyuan.client1907429.view.CListBaseView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

public class FormTest extends ServerTest {

	/** The home screen's Feedback channel (a form, action type 3), once its buttons are built. */
	private BaseActivity feedback() {
		BaseActivity a = openChannel(startHome(), 9);
		// The form's widgets are built after its data arrives, so tests that index into them by
		// position must wait until at least one button exists.
		waitFor(() -> all(a.mainView, Button.class).size() > 0);
		return a;
	}

	/**
	 * Walks the tree depth first, testing a view before its children, so the list follows layout
	 * order; the tests' fixed indexes such as edits.get(0) depend on that order. A leaf that is
	 * not a ViewGroup stops the recursion because the loop condition fails at once.
	 */
	private static <T extends View> ArrayList<T> all(View v, Class<T> type) {
		ArrayList<T> out = new ArrayList<>();
		if (type.isInstance(v))
			out.add(type.cast(v));
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			out.addAll(all(((ViewGroup) v).getChildAt(i), type));
		return out;
	}

	/**
	 * Clicks every button whose text is exactly "Send", so two such buttons would both be pressed;
	 * with none, nothing is sent and a later outcome wait finds no answer.
	 */
	private static void send(BaseActivity a) {
		for (Button b : all(a.mainView, Button.class))
			if (b.getText().toString().equals("Send"))
				b.performClick();
	}

	/** The server's answer, from the outcome dialog that the page showed or the AlertDialogActivity it opened. */
	private static AlertDialog outcome(Activity a) {
		// The wait ends once an activity has been started or the latest dialog is no longer the
		// progress dialog; no dialog at all also satisfies the second test.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null
				|| !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// A progress dialog still on top means the answer went to a started AlertDialogActivity;
		// after next brings that activity up, its dialog is the latest one, which is what the
		// tests read.
		if (ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
			next(a, AlertDialogActivity.class);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Job 34 (and 36's outcome of a submitted form): fields, tags, choices and a catalog cascade. */
	@Test
	public void feedbackFormSendsWhatIsFilledInAndItsFollowUpClosesTheForm() throws Exception {
		// a tag value inside another (3 in 13) is checked, unchecked and checked again on its own
		server.store.getJSONObject("Forms").getJSONObject("41").getJSONArray("FormItems").getJSONObject(2).getJSONArray("Items").getJSONObject(0).put("Value", "13");
		BaseActivity a = feedback();
		ArrayList<EditText> edits = all(a.mainView, EditText.class);
		ArrayList<CheckBox> boxes = all(a.mainView, CheckBox.class);
		ArrayList<Spinner> spinners = all(a.mainView, Spinner.class);
		// The indexes follow the tree order from all: the first two text fields, then the first
		// and third check boxes, then three spinners.
		edits.get(0).setText("Ann");
		edits.get(1).setText("Nice app");
		boxes.get(0).setChecked(true);
		boxes.get(2).setChecked(true);
		boxes.get(2).setChecked(false);
		boxes.get(2).setChecked(true);
		// The province choice reloads the city spinner's list, so the test waits until its first
		// entry has changed before selecting in it.
		spinners.get(0).setSelection(1);
		spinners.get(1).setSelection(1);
		waitFor(() -> spinners.get(2).getAdapter().getItem(0).equals("Hangzhou"));
		spinners.get(2).setSelection(1);
		send(a);
		// Here the answer comes as an activity started for a result; its intent is kept so that
		// the result can be handed back to the form at the end.
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		Intent shown = shadowOf(a).peekNextStartedActivityForResult().intent;
		AlertDialogActivity done = next(a, AlertDialogActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your name: Ann\nMessage: Nice app\nTopics: App, Other\nRating: Fair\nProvince: Zhejiang\nCity: Ningbo\nPhoto:",
				shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The negative button closes the outcome screen, and its result code is passed back to the
		// form with no data. The form then finishing is the follow-up the test name refers to.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(done::isFinishing);
		shadowOf(a).receiveResult(shown, shadowOf(done).getResultCode(), null);
		assertTrue(a.isFinishing());
	}

	/** Job 34: the text post form cuts a text past 140 characters and turns its counter red. */
	@Test
	public void textPastItsLimitIsCutAndFlagged() throws Exception {
		// Giving the channel's first action ID 61 makes the same channel open the text post form
		// instead of the feedback form.
		server.store.getJSONArray("Channels").getJSONObject(9).getJSONArray("ActionItems").getJSONObject(0).put("ActionID", 61);
		BaseActivity a = feedback();
		// 141 characters is one past the 140 limit, so the field keeps 140 and the counter begins
		// with "140".
		all(a.mainView, EditText.class).get(0).setText("x".repeat(141));
		TextView counter = a.mainView.findViewById(R.id.action_model_textnum);
		assertTrue(counter.getText().toString().startsWith("140"));
		assertEquals(Color.RED, counter.getCurrentTextColor());
		send(a);
		assertEquals("Post: " + "x".repeat(140) + "\nPhoto:", shadowOf(outcome(a)).getMessage().toString());
	}

	/** Job 35: a picture picked in FileListActivity from a folder of our own goes up with the form. */
	@Test
	public void pictureFromOwnFolderIsUploadedWithTheForm() throws Exception {
		File dir = Files.createTempDirectory("forms").toFile(), picture = new File(dir, "pic.png");
		// A real 8×8 PNG is written so that the upload has a known, nonzero size, which the final
		// assertion compares with the byte count the server reports.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
		BaseActivity a = feedback();
		all(a.mainView, EditText.class).get(0).setText("Ann");
		all(a.mainView, EditText.class).get(1).setText("See the picture");
		// Tapping the picture area starts FileListActivity for a result, and that intent is kept
		// for receiveResult later.
		a.mainView.findViewById(R.id.selectimglayout).performClick();
		Intent pick = shadowOf(a).peekNextStartedActivityForResult().intent;
		FileListActivity files = next(a, FileListActivity.class);
		// Steps into the parent folder, then the temp folder, then taps the picture, each time
		// finding its row through the path list; a path missing from the list would give row -1.
		for (File step : new File[] {dir.getParentFile(), dir, picture}) {
			int row = FileListActivity.getPaths(files).indexOf(step.getPath());
			files.listView.getAdapter().getView(row, null, files.listView).performClick();
		}
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(files::isFinishing);
		// The file list's result code and intent are handed back by hand because the started
		// activity's result is not delivered to the form automatically.
		shadowOf(a).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		assertEquals(View.VISIBLE, a.mainView.findViewById(R.id.uploadimglayout).getVisibility());
		send(a);
		assertTrue(shadowOf(outcome(a)).getMessage().toString().endsWith("Photo: " + picture.length() + " bytes"));
	}

	/** Job 36: a list row's one-tap action (Like, type 4) sends its request and shows the server's outcome. */
	@Test
	public void oneTapLikeShowsTheServersCount() throws Exception {
		JSONObject row = server.store.getJSONObject("Lists").getJSONObject("18").getJSONArray("CItems").getJSONObject(0);
		row.remove("CObject"); // a plain row, the one with an action button
		JSONArray actions = row.getJSONArray("ActionItems");
		// The row's first action becomes its default, and a type 4 Like action is appended.
		actions.getJSONObject(0).put("IsDefault", true);
		actions.put(new JSONObject("{ActionType: 4, ActionID: 401, SourceID: 'a1', Title: 'Like'}"));
		BaseActivity a = openChannel(startHome(), 7);
		AdapterView<?> list = CListBaseView.getListView((CListBaseView) a.mainView.getChildAt(0));
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// Each tap asks the server again, and the server's count rises by one each time: the first
		// answer reads "Liked, 1 in all" and the second "Liked, 2 in all".
		for (int likes = 1; likes <= 2; likes++) {
			// A fresh row view is built on each pass, so the button tapped belongs to the
			// adapter's current state.
			Button like = list.getAdapter().getView(0, null, list).findViewById(R.id.actionbtn);
			assertEquals("Like", like.getText().toString());
			like.performClick();
			assertEquals("Liked, " + likes + " in all", shadowOf(outcome(a)).getMessage());
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
		}
	}

	/** Job 37: a shared item's id loads its action from the server and opens it. */
	@Test
	public void sharedItemOpensById() {
		main m = startHome();
		// Only the id is given; the action is fetched from the server before the page can start,
		// hence the wait for a started activity.
		ActionLauncher.runTaskById(m, 171);
		waitFor(() -> shadowOf(m).peekNextStartedActivityForResult() != null);
		ActionItem item = (ActionItem) next(m, BaseActivity.class).getIntent().getSerializableExtra("ActionItem");
		assertEquals("a1", item.sourceId);
	}
}
