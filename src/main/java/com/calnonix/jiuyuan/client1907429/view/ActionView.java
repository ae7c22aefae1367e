/*
 * Builds an editable server form inside a scroll view and sends the values back as one action.
 * bind stores the activity, action and form data, hooks the activity's result, save-state and
 * resume callbacks, and posts BuildButtonsRunnable to build the rows. As rows are built they
 * record their state: itemHolders gets one entry per spinner or text field, selectionStates one
 * per tag group, and imageHolder and preview point at the picture row. startActionItem reads those
 * lists, plus the imageUri that onActivityResult sets, to build the ActionExtra array. refreshView
 * empties the container and both lists before building again, and the static accessors let the
 * listener and runnable classes reach the private state.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionCheckBoxView;
import unnamed.ActionExtra;
import unnamed.ActionItem;
import unnamed.ActionItemHolder;
import unnamed.ActionLauncher;
import unnamed.ActionTextView;
import unnamed.ActionUploadImageView;
import unnamed.ActionViewCallback;
import unnamed.ActionViewClearListener;
import unnamed.ActionViewResultListener;
import unnamed.ApiFormShowList;
import unnamed.BuildButtonsRunnable;
import unnamed.BundleFillerParams;
import unnamed.CameraCaptureListener;
import unnamed.CatalogSpinnerListener;
import unnamed.CharLimitTextWatcher;
import unnamed.ChoiceItem;
import unnamed.FormItem;
import unnamed.ImageViewClickListener;
import unnamed.ItemDialogClickListener;
import unnamed.LoadDataRunnable;
import unnamed.OpenFileListListener;
import unnamed.PageData;
import unnamed.SelectionState;
import unnamed.SendClickListener;
import unnamed.TagCheckChangeListener;

/**
 * A server form (action type 3): mode 0 builds one row per field (text, long text, choice, tags,
 * image from a file) and a button per action; other modes build the text post bar (140
 * characters, camera, send). A button sends its action with the fields as ActionExtra[].
 */
public class ActionView extends ScrollView {
	/**
	 * Created without a looper argument, so it posts to the thread that built the view;
	 * refreshView relies on this to rebuild the rows there.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ApiFormShowList formData;
	private final LinearLayout container;
	private ProgressDialog progressDialog;
	/**
	 * One shared instance, handed out by getLoadRunnable.
	 */
	private final Runnable loadRunnable = new LoadDataRunnable(this);
	/**
	 * Holds the holders in row order. startActionItem emits one extra per holder in this order,
	 * and layoutForm uses the order to pair each catalog spinner with the spinner before it.
	 */
	private final ArrayList<ActionItemHolder> itemHolders = new ArrayList<>();
	/**
	 * One entry per tag (type 4) field, each created with an empty id string.
	 */
	private final ArrayList<SelectionState> selectionStates = new ArrayList<>();
	/**
	 * Set only when a type 5 row is built, so it stays null for the post bar and onActivityResult
	 * then updates only the preview.
	 */
	private ActionUploadImageView imageHolder;
	/**
	 * The image that shows a returned picture: the upload row's image or the post bar's camera
	 * image. onActivityResult ignores results while this is null.
	 */
	private ImageView preview;
	/**
	 * The path of the last returned picture. While it is null, startActionItem adds no file extra.
	 */
	private Uri imageUri;
	private boolean loaded, pending;
	private int requestCode, resultCode;
	private Intent resultData;

	/**
	 * A ScrollView holds a single child, so every row goes into this one vertical layout.
	 */
	public ActionView(Context context) {
		super(context);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		addView(container);
	}

	/**
	 * Must run before any row is built, because the row builders create their views with activity.
	 * The rows themselves are built later by the posted runnable.
	 */
	public void bind(BaseActivity activity, ActionItem actionItem, ApiFormShowList formData, int shareType) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.formData = formData;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		activity.setActivityResultCallback(new ActionViewResultListener(this));
		activity.setSaveStateCallback(new BundleFillerParams(this));
		activity.setResumeCallback(new ActionViewCallback(this, formData));
		handler.post(new BuildButtonsRunnable(this));
	}

	/**
	 * Adds a label, then one input chosen by item.type: 3 gives a spinner, 4 one check box per
	 * choice, 5 a picture upload row, and any other type a text field (single line for 1, at least
	 * three lines otherwise). Only spinners and text fields get an ActionItemHolder, because types
	 * 4 and 5 return early.
	 */
	public static void addFormRow(ActionView view, ViewManager container, FormItem item, int index) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView label = new TextView(view.activity);
		label.setText(item.title);
		container.addView(label, lp);
		View field;
		if (item.type == 3) {
			ArrayList<String> labels = new ArrayList<>();
			int selected = 0;
			// The index is taken before the label is added, so it equals the choice's position.
			// For example, values a, b, c with item.value b select 1. With no match, or with no
			// choices, the selection stays at 0.
			for (ChoiceItem choice : item.items) {
				if (choice.value.equals(item.value))
					selected = labels.size();
				labels.add(choice.label);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<>(view.activity, R.layout.simplespinner_item, labels);
			adapter.setDropDownViewResource(R.layout.simplespinner_item);
			Spinner spinner = new Spinner(view.activity);
			spinner.setAdapter(adapter);
			spinner.setSelection(selected);
			field = spinner;
		} else if (item.type == 4) {
			// Each box carries its ChoiceItem as its tag, and the same item is handed to its
			// change listener.
			view.selectionStates.add(new SelectionState(view, item.key, ""));
			for (ChoiceItem choice : item.items) {
				ActionCheckBoxView box = new ActionCheckBoxView(view, view.activity);
				box.checkBox.setText(choice.label);
				box.checkBox.setTag(choice);
				box.checkBox.setOnCheckedChangeListener(new TagCheckChangeListener(view, item));
				container.addView(box, lp);
			}
			return;
		} else if (item.type == 5) {
			// A later type 5 row replaces imageHolder and preview, so with two picture fields a
			// returned picture shows only in the last one.
			ActionUploadImageView upload = view.imageHolder = new ActionUploadImageView(view, view.activity);
			view.preview = upload.showImage;
			upload.selectLayout.setOnClickListener(new OpenFileListListener(view));
			upload.deleteButton.setOnClickListener(new ActionViewClearListener(view));
			// A picture the server already holds for the field is shown and opens full size.
			if (item.sourceId.length() > 0) {
				view.activity.activityHelper.loadImage(view.activity, item.sourceId, upload.showImage, null, 0, 0, "", 0);
				upload.showImage.setOnClickListener(new ImageViewClickListener(view, item));
				upload.uploadLayout.setVisibility(VISIBLE);
			}
			container.addView(upload, lp);
			return;
		} else {
			EditText edit = new EditText(view.activity);
			edit.setText(item.value);
			if (item.type == 1)
				edit.setSingleLine();
			else
				edit.setMinLines(3);
			field = edit;
		}
		container.addView(field, lp);
		// holder.list copies item.items in the same order as the spinner labels. This lets
		// startActionItem turn spinner position i back into choice i.
		ActionItemHolder holder = new ActionItemHolder(item, field, index);
		holder.list = new ArrayList<>(item.items);
		view.itemHolders.add(holder);
	}

	/**
	 * Builds the post-bar layout. Only the first form item is used, bound to the bar's text field
	 * as holder 0, and the camera image becomes the preview while imageHolder stays null.
	 * data.formItems must not be empty.
	 */
	public static void addFormRows(ActionView view, ViewManager container, ApiFormShowList data) {
		ActionTextView text = new ActionTextView(view, view.activity);
		text.textEdit.addTextChangedListener(new CharLimitTextWatcher(view, text));
		text.sendButton.setOnClickListener(new SendClickListener(view, data));
		text.image.setOnClickListener(new CameraCaptureListener(view));
		view.preview = text.image;
		view.itemHolders.add(new ActionItemHolder(data.formItems.get(0), text.textEdit, 0));
		// The text is set after the watcher is attached, so CharLimitTextWatcher also sees the
		// starting value.
		text.textEdit.setText(data.formItems.get(0).value);
		container.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/** Once all rows exist: a choice with a catalog is refilled when the choice before it changes. */
	public static void layoutForm(ActionView view) {
		// previous tracks the last spinner seen and skips text fields. For example, with spinner
		// A, text T, then catalog spinner B, B is paired with A and A's listener is set. The first
		// spinner is never the target of a pairing, so the cast of previous.view is always to a
		// Spinner.
		ActionItemHolder previous = null;
		for (ActionItemHolder holder : view.itemHolders) {
			if (previous != null && holder.view instanceof Spinner && holder.data.catalogId.length() > 0)
				((Spinner) previous.view).setOnItemSelectedListener(new CatalogSpinnerListener(view, holder, previous));
			if (holder.view instanceof Spinner)
				previous = holder;
		}
	}

	/** Sends the action with the form's values (a picked picture as a file) through ActionLauncher. */
	public static void startActionItem(ActionView view, Context context, ActionItem action, ArrayList formItems) {
		ArrayList<ActionExtra> extras = new ArrayList<>();
		for (ActionItemHolder holder : view.itemHolders) {
			// A text field sends its text, a spinner sends the value of its selected choice, and a
			// spinner with no selection (position -1) sends an empty string.
			int position = holder.view instanceof Spinner ? ((Spinner) holder.view).getSelectedItemPosition() : -1;
			extras.add(new ActionExtra(holder.data.key, holder.view instanceof EditText ? ((EditText) holder.view).getText().toString()
					: position >= 0 ? ((ChoiceItem) holder.list.get(position)).value : "", false));
		}
		// Tag fields follow all holders, so the extras run in this order: holders, then
		// selections, then pictures.
		for (SelectionState state : view.selectionStates)
			extras.add(new ActionExtra(state.key, state.selectedIds, false));
		// Adds one file extra per type 5 item, all sharing the same imageUri path; the final true
		// flag marks the value as a file.
		for (Object item : formItems)
			if (((FormItem) item).type == 5 && view.imageUri != null)
				extras.add(new ActionExtra(((FormItem) item).key, view.imageUri.getPath(), true));
		// The cast requires context to be an Activity.
		ActionLauncher.startActionWithProgress((Activity) context, action, "", extras.toArray(new ActionExtra[0]), null);
	}

	/** A camera picture (request 1) or a picked file (request 3) becomes the form's picture. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// && binds tighter than ||, so this returns when the code is neither 1 nor 3, or when no
		// picture row exists.
		if (requestCode != 1 && requestCode != 3 || preview == null)
			return;
		// A picked file's path arrives as the result intent's action string, so data must not be
		// null for request 3. The camera writes to a fixed camera.jpg under the app's external
		// files folder.
		String path = requestCode == 3 ? data.getAction() : Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Android/data/" + activity.getPackageName() + "/files/camera.jpg";
		imageUri = Uri.fromFile(new File(path));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 4 decodes a quarter of the width and height, one sixteenth of the
		// pixels: a 2048x1536 picture becomes 512x384.
		options.inSampleSize = 4;
		preview.setImageBitmap(BitmapFactory.decodeFile(path, options));
		// Only the upload row swaps its select layout for its upload layout; the post bar has no
		// imageHolder.
		if (imageHolder != null) {
			imageHolder.selectLayout.setVisibility(GONE);
			imageHolder.uploadLayout.setVisibility(VISIBLE);
		}
	}

	/** A failed reload: the status's actions, retry unless noRetry, close. */
	public void showPageData(PageData result) {
		// The same items array goes to the click listener, so it can map the chosen index back to
		// an entry.
		CharSequence[] items = ContentShowView.options(activity, result);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(activity.getString(R.string.prompt) + ":" + result.message)
				.setItems(items, new ItemDialogClickListener(this, result, items)).show();
	}

	/** Rebuilds the form from reloaded data (called off the UI thread). */
	public static void refreshView(ActionView view) {
		// Both lists are cleared before the rebuild, otherwise startActionItem would still send
		// extras for rows that no longer exist.
		view.handler.post(() -> {
			view.container.removeAllViews();
			view.itemHolders.clear();
			view.selectionStates.clear();
			new BuildButtonsRunnable(view).run();
		});
	}

	public static BaseActivity getActivity(ActionView view) { return view.activity; }
	public static ActionItem getActionItem(ActionView view) { return view.actionItem; }
	public static ApiFormShowList getFormData(ActionView view) { return view.formData; }
	public static void setPageData(ActionView view, ApiFormShowList data) { view.formData = data; }
	public static ViewManager getContainer(ActionView view) { return view.container; }
	public static ArrayList getItemHolders(ActionView view) { return view.itemHolders; }
	public static ArrayList getSelectionStates(ActionView view) { return view.selectionStates; }
	public static ActionUploadImageView getImageHolder(ActionView view) { return view.imageHolder; }
	/**
	 * Both of these need a type 5 row, since imageHolder is null otherwise. getPreviewView returns
	 * uploadLayout, not the preview image.
	 */
	public static View getUploadButton(ActionView view) { return view.imageHolder.selectLayout; }
	public static View getPreviewView(ActionView view) { return view.imageHolder.uploadLayout; }
	public static void setImageUri(ActionView view, Uri uri) { view.imageUri = uri; }
	public static Runnable getLoadRunnable(ActionView view) { return view.loadRunnable; }
	public static ProgressDialog getProgressDialog(ActionView view) { return view.progressDialog; }
	public static void setLoaded(ActionView view, boolean loaded) { view.loaded = loaded; }
	public static boolean isLoaded(ActionView view) { return view.loaded; }
	public static boolean isPending(ActionView view) { return view.pending; }
	public static void setPendingFlag(ActionView view, boolean pending) { view.pending = pending; }
	public static int getRequestCode(ActionView view) { return view.requestCode; }
	public static void setRequestCode(ActionView view, int code) { view.requestCode = code; }
	public static int getResultCode(ActionView view) { return view.resultCode; }
	public static void setResultCode(ActionView view, int code) { view.resultCode = code; }
	public static Intent getResultData(ActionView view) { return view.resultData; }
	public static void setResultData(ActionView view, Intent data) { view.resultData = data; }
}
