/*
 * Each touch first passes through dispatchTouchEvent, which on a new press clears the touched flag
 * and asks the holder to refresh the activity. onInterceptTouchEvent then feeds the gesture
 * detector; once the detector claims a swipe, this layout takes the gesture from its children and
 * replays the saved press to the page's onTouch. The enabled, scrollable and touched flags are
 * shared with the swipe listener and the page through the public fields and static accessors.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ActivityHolder;
import unnamed.SwipeGestureListener;

/**
 * The content area of a BaseActivity. It takes a nearly horizontal swipe to the right away from
 * its children, so the page's own touch listener can slide the page aside; a child that scrolls
 * sideways switches this off with setTouchable(false).
 */
public class LayoutRelative extends RelativeLayout {
	/** Swiping is on (setBasetouch) and allowed by the current child (setTouchable). */
	public boolean enabled = false, scrollable = true;

	/**
	 * Cleared on every new press and otherwise set from outside through setTouched.
	 */
	private boolean touched = false;

	private ActivityHolder holder;

	private final GestureDetector detector;

	/**
	 * A private copy of the latest press, kept because the framework reuses its event objects; the
	 * old copy is recycled when a new press replaces it.
	 */
	private MotionEvent down;

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	public static boolean isTouched(LayoutRelative layout) {
		return layout.touched;
	}

	public static void setTouched(LayoutRelative layout, boolean touched) {
		layout.touched = touched;
	}

	public static Object getActivityHolder(LayoutRelative layout) {
		return layout.holder;
	}

	public void setBasetouch(boolean basetouch) {
		enabled = basetouch;
	}

	public void setTouchable(boolean touchable) {
		scrollable = touchable;
	}

	/** A touch on the content first lets the activity reset its menu bar. */
	public void setOndispatchTouchEvent(ActivityHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touched = false;
			if (holder != null)
				holder.refreshActivity();
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (down != null)
				down.recycle();
			down = MotionEvent.obtain(event);
		}
		// The detector sees every event that passes through here, including the press, so it can
		// judge the whole gesture.
		if (detector.onTouchEvent(event)) {
			// the page's listener sees the swipe from its start
			if (holder != null && down != null)
				holder.activity.onTouch(this, down);
			// Returning true moves the rest of the gesture from the children to this layout, and
			// the children receive a cancel.
			return true;
		}
		return super.onInterceptTouchEvent(event);
	}
}
