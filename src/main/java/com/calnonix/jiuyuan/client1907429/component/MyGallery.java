/*
 * Steps a Gallery by one selection, clamped at both ends so it stops at the first or last item
 * instead of wrapping around.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A gallery that the auto-scroll threads step one item at a time, from any thread (a selection, not a fling). */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToNext() {
		// post runs the change on the UI thread, which is why the scroll threads can call these
		// methods.
		post(() -> setSelection(Math.min(getSelectedItemPosition() + 1, getCount() - 1)));
	}

	public void scrollToPrevious() {
		post(() -> setSelection(Math.max(getSelectedItemPosition() - 1, 0)));
	}
}
