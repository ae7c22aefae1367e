/*
 * Builds a vertical, centred cell in code: a square ImageView of the given size, then a title and
 * a second text view coloured from the list colour resources.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;

import unnamed.ItemFocusListener;
import unnamed.GridImageTextItemTouchListener;

/** A grid cell: a square picture of size pixels over a title and a line of text. */
public class MyGridImageTextItem extends LinearLayout {
	public ImageView iconView;
	public TextView titleView, dateView;

	public MyGridImageTextItem(Context context, int size, boolean highlight) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		addView(iconView = new ImageView(context), new LayoutParams(size, size));
		addView(titleView = new TextView(context));
		addView(dateView = new TextView(context));
		titleView.setTextColor(getResources().getColor(R.color.listtitlecolor));
		dateView.setTextColor(getResources().getColor(R.color.listsummarycolor));
		// The focus and touch listeners are attached only when highlight is set, so other cells
		// keep the default behaviour.
		if (highlight) {
			setOnFocusChangeListener(new ItemFocusListener(this));
			setOnTouchListener(new GridImageTextItemTouchListener(this));
		}
	}
}
