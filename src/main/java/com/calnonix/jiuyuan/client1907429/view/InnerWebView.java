/*
 * Lays a full-size WebView under a bottom toolbar and two floating buttons, all built in code.
 * Helper listeners handle the page's events and reach this view's state through the static
 * accessors. bind must run before use: it sets the activity, web clients, touch listeners and
 * activity callbacks, and only then loads the item's url. The dragHandle click is the one handler
 * written here: it brings the toolbar back and hides both floating buttons. The file chooser
 * stores a wrapped callback in fileCallback, and bind registers FileChooserResultListener for the
 * activity's results.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.DownloadPromptListener;
import unnamed.DragTouchListener;
import unnamed.FileChooserResultListener;
import unnamed.ForwardButtonListener;
import unnamed.InnerWebBackClickListener;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.ReloadButtonListener;
import unnamed.ToolbarTouchListener;
import unnamed.UrlLoader;
import unnamed.WebViewTouchListener;

/**
 * Action type 10: the item's url in a WebView with a bottom toolbar (back, forward, reload,
 * collapse). Touching the page, or collapsing, leaves the floating back button and expand handle;
 * a file input opens the picker (request 1) and the choice goes back to the page.
 */
public class InnerWebView extends FrameLayout {
	public float downX, lastX;
	private BaseActivity activity;
	/**
	 * Tied to the main looper explicitly, so anything posted runs on the UI thread, whichever
	 * thread posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * getHistory and getHistoryList both return this same stack.
	 */
	private final Stack history = new Stack();
	private final WebView webView;
	private final LinearLayout toolbar;
	private final ImageView forwardButton, dragButton, dragHandle, collapseButton;
	/**
	 * Set by onShowFileChooser; holds the WebView's callback wrapped so that it takes a single
	 * Uri.
	 */
	private ValueCallback fileCallback;
	private String title;
	private int touchY;
	private boolean pressed, moved;

	public InnerWebView(Context context) {
		super(context);
		// Added first, so the toolbar and floating buttons added after it draw on top of it in the
		// FrameLayout.
		addView(webView = new WebView(context));
		// The toolbar spans the full width at the bottom; its children get LinearLayout params
		// from button.
		addView(toolbar = new LinearLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		button(toolbar, R.drawable.button_icon_back, Gravity.NO_GRAVITY).setOnClickListener(new InnerWebBackClickListener(this));
		(forwardButton = button(toolbar, R.drawable.button_icon_browserforward_lock, Gravity.NO_GRAVITY)).setOnClickListener(new ForwardButtonListener(this));
		button(toolbar, R.drawable.button_icon_refresh, Gravity.NO_GRAVITY).setOnClickListener(new ReloadButtonListener(this));
		// Its touch listener needs the item, so it is set in bind.
		collapseButton = button(toolbar, R.drawable.button_icon_option, Gravity.NO_GRAVITY);
		(dragButton = button(this, R.drawable.button_icon_back, Gravity.BOTTOM | Gravity.LEFT)).setOnTouchListener(new DragTouchListener(this));
		// The two floating buttons sit in the bottom corners of the frame and start hidden, below.
		dragHandle = button(this, R.drawable.button_icon_option, Gravity.BOTTOM | Gravity.RIGHT);
		dragHandle.setOnClickListener(v -> {
			toolbar.setVisibility(VISIBLE);
			dragButton.setVisibility(GONE);
			dragHandle.setVisibility(GONE);
		});
		dragButton.setVisibility(GONE);
		dragHandle.setVisibility(GONE);
	}

	private ImageView button(ViewGroup parent, int icon, int gravity) {
		ImageView b = new ImageView(getContext());
		b.setImageResource(icon);
		// 40 dp in pixels, truncated to an int: density 2.75 gives 110 and density 1.5 gives 60.
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		// Children of the frame get FrameLayout params that carry gravity; toolbar children get
		// LinearLayout params, which do not use the gravity argument.
		parent.addView(b, parent == this ? new LayoutParams(size, size, gravity) : new LinearLayout.LayoutParams(size, size));
		return b;
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		collapseButton.setOnTouchListener(new ToolbarTouchListener(this, item));
		// JavaScript is enabled before any page loads.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
				// WebView expects the callback to be answered once per chooser, with null on
				// cancel, before it opens another. A null result is passed on as null, and a
				// single Uri is wrapped into a one-element array.
				fileCallback = uri -> callback.onReceiveValue(uri == null ? null : new Uri[] { (Uri) uri });
				// Request code 1 with any MIME type; the openable category limits the choice to
				// content that can be opened as a stream.
				activity.startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT)
						.addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), null), 1);
				// Returning true tells WebView that the chooser is handled here and the callback
				// will be answered.
				return true;
			}
		}));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setOnTouchListener(new WebViewTouchListener(this, item));
		activity.setActivityResultCallback(new FileChooserResultListener(this));
		activity.setResumeCallback(new UrlLoader(this));
		// Loaded last, after all clients and listeners are in place.
		webView.loadUrl(item.url);
	}

	public static BaseActivity getActivity(InnerWebView v) { return v.activity; }
	public static Handler getHandler(InnerWebView v) { return v.handler; }
	public static WebView getWebView(InnerWebView v) { return v.webView; }
	public static Stack getHistory(InnerWebView v) { return v.history; }
	public static Stack getHistoryList(InnerWebView v) { return v.history; }
	public static ImageView getForwardButton(InnerWebView v) { return v.forwardButton; }
	public static View getToolbar(InnerWebView v) { return v.toolbar; }
	/**
	 * getToolbar, getBottomBar and getActionPanel all return the toolbar; getMiniBar and
	 * getDragHandle both return dragHandle.
	 */
	public static View getBottomBar(InnerWebView v) { return v.toolbar; }
	public static View getActionPanel(InnerWebView v) { return v.toolbar; }
	public static View getMiniBar(InnerWebView v) { return v.dragHandle; }
	public static View getDragButton(InnerWebView v) { return v.dragButton; }
	public static View getDragHandle(InnerWebView v) { return v.dragHandle; }
	public static ValueCallback getFileCallback(InnerWebView v) { return v.fileCallback; }
	public static void setFileCallback(InnerWebView v, ValueCallback callback) { v.fileCallback = callback; }
	public static String getTitle(InnerWebView v) { return v.title; }
	public static void setTitle(InnerWebView v, String title) { v.title = title; }
	/**
	 * The frame's height, which is 0 before layout.
	 */
	public static int getMaxY(InnerWebView v) { return v.getHeight(); }
	public static int getTouchY(InnerWebView v) { return v.touchY; }
	public static void setTouchY(InnerWebView v, int y) { v.touchY = y; }
	public static boolean isPressed(InnerWebView v) { return v.pressed; }
	public static void setPressed(InnerWebView v, boolean pressed) { v.pressed = pressed; }
	public static boolean isMoved(InnerWebView v) { return v.moved; }
	public static void setMoved(InnerWebView v, boolean moved) { v.moved = moved; }
}
