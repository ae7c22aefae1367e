/*
 * Holds the state every list style shares and drives its paging; each subclass supplies only the
 * AdapterView, the load and update tasks, the label adapter and the status listener. bind places a
 * label grid above the list, which takes the remaining height, and runs the update task once on
 * the calling thread. Later pages are loaded by running loader() on a new thread. showResult then
 * copies the page count and posts updater() to the handler. setPage, nextPage, setHasMore and
 * reload keep page, refresh and loading consistent.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PageContent;
import unnamed.PageData;

/**
 * The state and paging shared by the list views: a label strip over one AdapterView, the request,
 * the last result, the page, the flags, and the load (worker thread) and update (UI thread) tasks.
 */
public abstract class CListBaseView extends LinearLayout {
	/**
	 * Package-private so the subclasses can use these fields directly.
	 */
	BaseActivity activity;
	/**
	 * selectLabel writes a label's actionParam here, so later loads use it.
	 */
	ActionItem request;
	PageContent result;
	/**
	 * page starts at 1. pageCount is taken from each result's pageInfo. selectedIndex is a label's
	 * position in labels, or -1 when the label is not found.
	 */
	int style, page = 1, pageCount, lastFirstVisible, selectedIndex;
	/**
	 * refresh true means the next update replaces the lists instead of appending to them.
	 */
	boolean loading, refresh = true, firstLoad = true;
	/**
	 * labels holds only the actions whose arrowState is non-zero.
	 */
	final ArrayList listItems = new ArrayList(), categoryItems = new ArrayList(), labels = new ArrayList();
	AdapterView list;
	GridView labelView;
	ProgressDialog progressDialog;
	/**
	 * Tied to the main looper, so a post from the load thread runs on the UI thread.
	 * CListGalleryView replaces this handler.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	public CListBaseView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Called once from bind after activity is set, so subclasses can use activity here, for
	 * example to register callbacks.
	 */
	abstract AdapterView createList();

	abstract Runnable loader();

	abstract Runnable updater();

	/**
	 * May return null, as CListFullView does.
	 */
	abstract BaseAdapter labelAdapter();

	abstract DialogInterface.OnClickListener statusListener(PageData data, CharSequence[] items);

	/** Shows the first page the load task brought and registers the view's activity callbacks. */
	public void bind(BaseActivity activity, ActionItem item, PageContent content) {
		this.activity = activity;
		request = item.copy();
		style = item.uiControl;
		result = content;
		pageCount = content.pageInfo.pageCount;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		labelView = new GridView(activity);
		addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// A height of 0 with weight 1 makes the list fill whatever space the label strip leaves.
		addView(list = createList(), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		initLabels(content.actionItems);
		// Runs synchronously, so bind must be called on the UI thread.
		updater().run();
	}

	/** The labels are the page's actions that carry a label state (arrow 10 up, 11 down). */
	public void initLabels(ArrayList actions) {
		labels.clear();
		for (Object a : actions)
			if (((ActionItem) a).arrowState != 0)
				labels.add(a);
		// With no labels the strip is hidden. Otherwise there is one column per label, which keeps
		// them in a single row, and max keeps the column count at least 1.
		labelView.setVisibility(labels.isEmpty() ? GONE : VISIBLE);
		labelView.setNumColumns(Math.max(1, labels.size()));
		labelView.setAdapter(labelAdapter());
	}

	public static void updateLabels(CListBaseView v, ArrayList actions) {
		v.initLabels(actions);
	}

	/** A failed status: its message with its actions and, unless noRetry, a retry entry. */
	public void showStatus(BaseActivity a, PageData data) {
		int n = data.actions.size();
		// The retry entry, when present, sits at index n. For example, two actions without noRetry
		// give three entries, with retry at index 2.
		CharSequence[] items = new CharSequence[n + (data.noRetry ? 0 : 1)];
		for (int i = 0; i < n; i++)
			items[i] = data.actions.get(i).title;
		if (!data.noRetry)
			items[n] = a.getString(R.string.retry);
		new AlertDialog.Builder(a).setIcon(R.drawable.icon32x32).setTitle(data.message)
				.setItems(items, statusListener(data, items)).show();
	}

	public static BaseActivity getActivity(CListBaseView v) {
		return v.activity;
	}

	public static ActionItem getRequest(CListBaseView v) {
		return v.request;
	}

	public static String getRequestParams(CListBaseView v) {
		return v.request.actionParam;
	}

	public static PageContent getResult(CListBaseView v) {
		return v.result;
	}

	public static void setResult(CListBaseView v, PageContent result) {
		v.result = result;
	}

	public static Handler getHandler(CListBaseView v) {
		return v.handler;
	}

	public static AdapterView getListView(CListBaseView v) {
		return v.list;
	}

	public static ArrayList getListItems(CListBaseView v) {
		return v.listItems;
	}

	public static ArrayList getCategoryItems(CListBaseView v) {
		return v.categoryItems;
	}

	public static ProgressDialog getProgressDialog(CListBaseView v) {
		return v.progressDialog;
	}

	public static void setProgressDialog(CListBaseView v, ProgressDialog dialog) {
		v.progressDialog = dialog;
	}

	/**
	 * Throws if bind has not run, because progressDialog is null until then.
	 */
	public static void hideLoading(CListBaseView v) {
		v.progressDialog.dismiss();
	}

	public static int getPageIndex(CListBaseView v) {
		return v.page;
	}

	/** Page 1 replaces the lists, later pages are appended. */
	public static void setPage(CListBaseView v, int page) {
		v.page = page;
		v.refresh = page == 1;
	}

	public static void nextPage(CListBaseView v) {
		v.page++;
		// loading is set at once, so isLoading is already true before the page arrives.
		v.refresh = false;
		v.loading = true;
	}

	public static int getPageCount(CListBaseView v) {
		return v.pageCount;
	}

	public static boolean isLoading(CListBaseView v) {
		return v.loading;
	}

	public static void setLoading(CListBaseView v, boolean loading) {
		v.loading = loading;
	}

	/** While no more can be loaded (a page is on its way or none is left) the view counts as loading. */
	public static void setHasMore(CListBaseView v, boolean hasMore) {
		v.loading = !hasMore;
	}

	public static boolean isRefresh(CListBaseView v) {
		return v.refresh;
	}

	public static void setRefresh(CListBaseView v, boolean refresh) {
		v.refresh = refresh;
	}

	public static void setFirstLoad(CListBaseView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	public static int getLastFirstVisible(CListBaseView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListBaseView v, int position) {
		v.lastFirstVisible = position;
	}

	public static Runnable getLoadTask(CListBaseView v) {
		// Returns a new task on every call.
		return v.loader();
	}

	/** Called by the load task on success: the update runs on the UI thread. */
	public static void showResult(CListBaseView v) {
		// The count is copied before posting, so it is current when the update runs.
		v.pageCount = v.result.pageInfo.pageCount;
		v.handler.post(v.updater());
	}

	/** Loads page 1 again, replacing the lists. */
	public static void reload(CListBaseView v) {
		setPage(v, 1);
		// loading is set before the thread starts, so isLoading is true as soon as this returns.
		v.loading = true;
		new Thread(v.loader()).start();
	}

	public static int getSelectedIndex(CListBaseView v) {
		return v.selectedIndex;
	}

	/** A label reloads the list with its ActionParam, as a category does. */
	public static void selectLabel(CListBaseView v, ActionItem label) {
		// indexOf uses equals. Only the index and the request change here; the reload itself is a
		// separate call.
		v.selectedIndex = v.labels.indexOf(label);
		v.request.actionParam = label.actionParam;
	}

	public static void setListTitle(CListBaseView v, String title) {
		// The title is parsed as HTML, so its tags are rendered rather than shown as text.
		v.activity.titleView.setText(Html.fromHtml(title));
	}
}
