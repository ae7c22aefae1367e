/*
 * Stacks a zoomable WebView that loads the SourceID URL, close and option buttons at top right,
 * and a two-item menu grid at the bottom that starts hidden. Touches on the root, touches on the
 * WebView and both buttons go to separate listener classes that receive this activity. The menu is
 * public, so they can hide or toggle it. The page loads last, after its clients are set.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageViewerButtonListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerMenuAdapter;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;

/** A picture (extra SourceID, its URL) full screen and zoomable, with close, and a menu of home and save. */
public class ImageViewerActivity extends Activity {
	public MenuBar menuBar;
	private String sourceId;

	/** The menu: a grid shown and hidden in place. */
	public static final class MenuBar extends GridView {
		/**
		 * Package-private, so only code in this package creates it.
		 */
		MenuBar(Context context) {
			super(context);
		}

		public void hide() {
			setVisibility(GONE);
		}

		/**
		 * Anything not VISIBLE, INVISIBLE included, becomes VISIBLE.
		 */
		public void toggle() {
			setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
		}
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		FrameLayout root = new FrameLayout(this);
		root.setOnTouchListener(new ImageViewerTouchListener(this));
		WebView web = new WebView(this);
		// Wide viewport with overview mode lays the page out wide and zooms out to fit the screen,
		// so a large picture first appears whole; built-in zoom allows pinching.
		web.getSettings().setBuiltInZoomControls(true);
		web.getSettings().setUseWideViewPort(true);
		web.getSettings().setLoadWithOverviewMode(true);
		web.setWebViewClient(new ImageViewerWebViewClient(this));
		web.setWebChromeClient(new ImageViewerChromeClient(this));
		web.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		root.addView(web);
		LinearLayout buttons = new LinearLayout(this);
		Button close = new Button(this), menu = new Button(this);
		close.setText(R.string.close);
		close.setOnClickListener(new ImageViewerCloseListener(this));
		menu.setText(R.string.option);
		menu.setOnClickListener(new ImageViewerButtonListener(this));
		buttons.addView(close);
		buttons.addView(menu);
		// FrameLayout gravity pins the button row to the top-right corner, above the WebView.
		root.addView(buttons, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		ArrayList<ActionItem> items = new ArrayList<>();
		// One ActionItem per type, in this order; only actionType is set on each.
		for (int type : new int[] { 100, 105 }) {
			items.add(new ActionItem());
			items.get(items.size() - 1).actionType = type;
		}
		menuBar = new MenuBar(this);
		// There are as many columns as items, so both items sit in one row.
		menuBar.setNumColumns(items.size());
		menuBar.setAdapter(new ImageViewerMenuAdapter(this, this, items));
		// ARGB with alpha 0xF0, so a nearly opaque white.
		menuBar.setBackgroundColor(0xF0FFFFFF);
		// Hidden before it is added; it is added after the WebView and the buttons, so it draws on
		// top when shown.
		menuBar.hide();
		root.addView(menuBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(root);
		web.loadUrl(sourceId);
	}
}
