/*
 * Registers with the app's activity list, reads WebModeInfo from the intent, and stacks the views
 * in a FrameLayout: the WebView at the bottom, then the menu bar at bottom-left, the host button
 * at bottom-right, and a hidden handle at right middle. Listener classes receive this activity and
 * reach the menu views and the drag state through the static accessors. The handle's own click
 * brings the host button and the menu back. Back press goes to HtmlBackListener with the WebView.
 * The page loads last, after the clients and listeners are attached, so the first load already
 * goes through them.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Stack;

import unnamed.BackButtonListener;
import unnamed.ExitAppListener;
import unnamed.GoForwardListener;
import unnamed.HtmlBackListener;
import unnamed.HtmlCancelListener;
import unnamed.HtmlModeDownloadListener;
import unnamed.HtmlModeDragListener;
import unnamed.HtmlModeJsAlertChromeClient;
import unnamed.HtmlModeTapListener;
import unnamed.HtmlWebViewClient;
import unnamed.HtmlModeReloadClickListener;
import unnamed.WebModeInfo;

/**
 * Web mode 1: the whole app is the server's site (WebModeInfo.url) in one WebView, with a floating
 * menu (back, forward, reload, exit) that the host button drags or folds into a handle. Back goes
 * back in the page history and asks to exit on the first page.
 */
public class HtmlModeActivity extends Activity {
	public final Handler handler = new Handler();
	public final Stack history = new Stack();
	public WebModeInfo webModeInfo;
	public String pageTitle;
	public WebView webView;
	private LinearLayout menuBar;
	private View hostButton, menuHandle;
	/**
	 * Drag state for the listeners; it is read and written only through the static accessors
	 * below.
	 */
	private int lastTouchY;
	private boolean dragging, menuMoved;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		// A missing extra gives null, and loadUrl at the end then throws NullPointerException.
		webModeInfo = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		FrameLayout root = new FrameLayout(this);
		root.addView(webView = new WebView(this));
		// Added after the WebView, so FrameLayout draws the menu above the page.
		root.addView(menuBar = new LinearLayout(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		// button() appends in call order, so the bar reads back, forward, reload, then the exit
		// text.
		button(menuBar, R.drawable.button_icon_back, Gravity.NO_GRAVITY).setOnClickListener(new BackButtonListener(this));
		button(menuBar, R.drawable.button_icon_browserforward, Gravity.NO_GRAVITY).setOnClickListener(new GoForwardListener(this));
		button(menuBar, R.drawable.button_icon_refresh, Gravity.NO_GRAVITY).setOnClickListener(new HtmlModeReloadClickListener(this));
		TextView exit = new TextView(this);
		exit.setText(R.string.closeapp);
		menuBar.addView(exit);
		// Exit asks for confirmation first; only the positive button reaches ExitAppListener.
		exit.setOnClickListener(v -> new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(R.string.warnstring5).setPositiveButton(R.string.ensure, new ExitAppListener(this))
				.setNegativeButton(R.string.cancel, new HtmlCancelListener(this)).show());
		(hostButton = button(root, R.drawable.button_icon_option, Gravity.BOTTOM | Gravity.RIGHT)).setOnTouchListener(new HtmlModeDragListener(this));
		// The handle starts GONE; its click hides it again and shows the host button and the menu
		// bar.
		menuHandle = button(root, R.drawable.button_icon_option, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		menuHandle.setVisibility(View.GONE);
		menuHandle.setOnClickListener(v -> {
			menuHandle.setVisibility(View.GONE);
			hostButton.setVisibility(View.VISIBLE);
			menuBar.setVisibility(View.VISIBLE);
		});
		setContentView(root);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		// The chrome client wraps a plain WebChromeClient, which it receives.
		webView.setWebChromeClient(new HtmlModeJsAlertChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new HtmlModeDownloadListener(this));
		webView.setOnTouchListener(new HtmlModeTapListener(this));
		webView.loadUrl(webModeInfo.url);
	}

	private ImageView button(ViewGroup parent, int icon, int gravity) {
		ImageView b = new ImageView(this);
		b.setImageResource(icon);
		// 40 dp converted to pixels: at density 2.0 this is 80 px, and the cast truncates.
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		// The LayoutParams type must match the parent: the menu bar is a LinearLayout, where
		// gravity is not used, while the root is a FrameLayout, where gravity places the button.
		parent.addView(b, parent == menuBar ? new LinearLayout.LayoutParams(size, size) : new FrameLayout.LayoutParams(size, size, gravity));
		return b;
	}

	@Override
	public void onBackPressed() {
		// The back key's behaviour lives in HtmlBackListener; the WebView is passed as the clicked
		// view.
		new HtmlBackListener(this).onClick(webView);
	}

	public static View getMenuBar(HtmlModeActivity a) { return a.menuBar; }
	public static View getHostButton(HtmlModeActivity a) { return a.hostButton; }
	public static View getMenuHandle(HtmlModeActivity a) { return a.menuHandle; }
	/**
	 * The drag limit is the WebView's height in pixels, which is 0 before the first layout.
	 */
	public static int getDragLimit(HtmlModeActivity a) { return a.webView.getHeight(); }
	public static int getLastTouchY(HtmlModeActivity a) { return a.lastTouchY; }
	public static void setLastTouchY(HtmlModeActivity a, int y) { a.lastTouchY = y; }
	public static boolean isDragging(HtmlModeActivity a) { return a.dragging; }
	public static void setDragging(HtmlModeActivity a, boolean dragging) { a.dragging = dragging; }
	public static boolean isMenuMoved(HtmlModeActivity a) { return a.menuMoved; }
	public static void setMenuMoved(HtmlModeActivity a, boolean moved) { a.menuMoved = moved; }
}
