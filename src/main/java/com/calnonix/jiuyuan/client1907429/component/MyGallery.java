package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/** A gallery that the auto-scroll threads step one item at a time, from any thread. */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToNext() {
		post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null));
	}

	public void scrollToPrevious() {
		post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null));
	}
}
