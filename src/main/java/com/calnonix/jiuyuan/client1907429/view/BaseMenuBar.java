/*
 * Keeps a four-column grid of page actions hidden until toggled, then slides it up from the bottom
 * of its own height to open and back down to close, over 200 ms. toggle starts the slide and
 * attaches an open or close animation listener. opened and animating change only through the
 * static setters and reload. hideMenu and onButtonTouch act only on an open menu, and reload stops
 * any slide and closes at once.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarCloseAnimationListener;
import unnamed.MenuBarOpenAnimationListener;

/**
 * The page menu of a BaseActivity: a grid of the page's actions that slides in and out when the
 * menu button is pressed, and closes when the page is touched or changed.
 */
public class BaseMenuBar extends LinearLayout {
	/** Runs the menu's refresh entry. */
	public interface MenuListener {
		void onMenuClick();
	}

	private final GridView grid;

	private BaseActivity activity;

	private MenuListener menuListener;

	/**
	 * animating blocks toggle while true, and opened picks the slide direction.
	 */
	private boolean opened = false, animating = false;

	public BaseMenuBar(Context context) {
		this(context, null);
	}

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		grid = new GridView(context);
		grid.setNumColumns(4);
		// Starts hidden; setOpened keeps the visibility in step with opened.
		grid.setVisibility(View.GONE);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Requires setListAdapter to have run, because activity is set only there.
	 */
	public static ActivityHelper getImageHelper(BaseMenuBar bar) {
		return bar.activity.activityHelper;
	}

	public static MenuListener getMenuListener(BaseMenuBar bar) {
		return bar.menuListener;
	}

	public void setMenuListener(MenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setOpened(BaseMenuBar bar, boolean opened) {
		bar.opened = opened;
		bar.grid.setVisibility(opened ? View.VISIBLE : View.GONE);
	}

	/** The page's actions; label is the image a save entry stores. */
	public void setListAdapter(BaseActivity activity, ArrayList items, String label) {
		this.activity = activity;
		// A null list gives an empty grid instead of a null list inside the adapter.
		grid.setAdapter(new MenuBarAdapter(this, activity, items == null ? new ArrayList() : items, label));
	}

	public void toggle() {
		if (animating)
			return;
		// The grid is made visible first so the closing slide is drawn as well; setOpened(false)
		// hides it again.
		grid.setVisibility(View.VISIBLE);
		// Y is measured in fractions of the grid's own height. Closing moves from 0 to 1, down out
		// of view, and opening moves from 1 to 0, up into place.
		TranslateAnimation slide = opened
				? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1)
				: new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		slide.setDuration(200);
		slide.setAnimationListener(opened ? new MenuBarCloseAnimationListener(this)
				: new MenuBarOpenAnimationListener(this));
		grid.startAnimation(slide);
	}

	public void onButtonClick() {
		toggle();
	}

	/** A touch on the page header closes an open menu. */
	public void onButtonTouch() {
		hideMenu();
	}

	public void hideMenu() {
		if (opened)
			toggle();
	}

	/** Closes the menu at once, as when the page changes. */
	public void reload() {
		// Clearing the animation and the flag together keeps an unfinished slide from blocking the
		// next toggle.
		grid.clearAnimation();
		animating = false;
		setOpened(this, false);
	}
}
