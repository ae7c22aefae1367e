/*
 * A ScrollView whose empty requestChildFocus skips the base behaviour of scrolling a newly focused
 * child into view.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** A page scroller that does not jump to a child taking focus (such as a list inside it). */
public class MyScrollView extends ScrollView {
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void requestChildFocus(View child, View focused) {
	}
}
