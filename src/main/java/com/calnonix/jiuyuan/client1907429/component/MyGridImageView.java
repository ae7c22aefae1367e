/*
 * An ImageView for grid cells. The code constructor crops to fill its bounds when square is set,
 * and the layout constructor keeps the scale type from the layout.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A picture cell of the list grids, cropped to its cell when square. */
public class MyGridImageView extends ImageView {
	public MyGridImageView(Context context, boolean square) {
		super(context);
		if (square)
			setScaleType(ScaleType.CENTER_CROP);
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
