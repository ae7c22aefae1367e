/*
 * A ListView that ignores the height its parent offers.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that takes the height of all its rows, for use inside a scrolling page. */
public class MyListView extends ListView {
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// An AT_MOST spec this large lets the list measure every row and report their total
		// height; the shift keeps the size clear of the two mode bits.
		super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
