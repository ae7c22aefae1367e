/*
 * Shows a server module page in a FrameLayout that holds a hidden WebView under a
 * ModulePageLayout, and reloads it on demand. bind must run first: it stores the activity, item
 * and page, makes the progress dialog, hooks the WebView client, the download listener and the
 * activity's result and resume callbacks to this view, and draws the page at once. reload shows
 * the progress and runs the loader on a new thread. showContent posts the drawing back to the main
 * looper, and showPageData ends a failed load. The static accessors let the helper classes read
 * and change the view's state.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageActionListener;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageDisplayRunnable;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageWebViewClient;
import unnamed.PageData;
import unnamed.PageTemplate;

/**
 * A module page in BaseActivity: laid out by ModulePageLayout, or its OrgHtml in a WebView.
 * ModulePageLoader loads it again from the item's url and ActionParam on a worker thread.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Volatile because the loader thread writes data and loading while the UI thread reads them.
	 */
	private volatile PageTemplate data;
	private volatile boolean loading;
	private ProgressDialog progressDialog;
	private final ModulePageLayout layout;
	private final WebView webView;
	/**
	 * Bound to the main looper so that showContent can be called from the loader thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable loader = new ModulePageLoader(this);

	/**
	 * context must be an Activity, since it is cast for ModulePageLayout. The layout is added
	 * last, so it lies above the WebView, which starts GONE.
	 */
	public ModulePageView(Context context) {
		super(context);
		webView = new WebView(context);
		webView.setVisibility(GONE);
		addView(webView);
		addView(layout = new ModulePageLayout((Activity) context));
	}

	public void bind(BaseActivity activity, ActionItem item, PageTemplate page) {
		this.activity = activity;
		actionItem = item;
		data = page;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		// the refresh result of an action opened from here loads the page again
		activity.setResultCallback(new ModulePageActionListener(this));
		activity.setResumeCallback(new ModulePageRefresher(this));
		// Runs on the calling thread, unlike showContent, which posts the same runnable.
		new ModulePageDisplayRunnable(this).run();
	}

	/** A failed reload: its message with its actions, retry (unless noRetry) and close. */
	public void showPageData(Activity context, PageData status) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = ContentShowView.options(context, status);
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32)
				.setTitle(context.getString(R.string.prompt) + ":" + status.message)
				.setItems(items, new ModulePageItemClickListener(this, status, context, items)).show();
	}

	/** Loads the page again unless a load is running. */
	public static void reload(ModulePageView v) {
		// reload only checks the flag; it is set through setLoading and cleared by showPageData.
		if (v.loading)
			return;
		// progressDialog exists only after bind has run.
		v.progressDialog.show();
		new Thread(v.loader).start();
	}

	/** Publishes the item's title and the page's actions on the activity. */
	public static void refresh(ModulePageView v) {
		// data and its statusInfo must be non-null here.
		v.activity.showTitleAndList(v.actionItem.title, v.data.statusInfo.actions);
	}

	public static void showContent(ModulePageView v) {
		v.handler.post(new ModulePageDisplayRunnable(v));
	}

	public static BaseActivity getActivity(ModulePageView v) {
		return v.activity;
	}

	public static PageTemplate getData(ModulePageView v) {
		return v.data;
	}

	public static void setData(ModulePageView v, PageTemplate data) {
		v.data = data;
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
	}

	public static String getPageId(ModulePageView v) {
		return v.actionItem.url;
	}

	public static String getPageType(ModulePageView v) {
		return v.actionItem.actionParam;
	}

	public static View getContentView(ModulePageView v) {
		return v.layout;
	}

	public static ModulePageLayout getRenderer(ModulePageView v) {
		return v.layout;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static Handler getHandler(ModulePageView v) {
		return v.handler;
	}

	public static Runnable getLoader(ModulePageView v) {
		return v.loader;
	}

	public static ProgressDialog getProgressDialog(ModulePageView v) {
		return v.progressDialog;
	}
}
