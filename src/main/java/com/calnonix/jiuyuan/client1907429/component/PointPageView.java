/*
 * Draws pageCount dots centred across the view's width. setPageIndex moves the white dot and
 * redraws, while pageCount is a plain field and shows only at the next redraw.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of page dots under a gallery; the dot of the current page is white, the others grey. */
public class PointPageView extends View {
	public int pageCount;
	private int pageIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is a quarter of the height and the centres are three radii apart: on a 100×20
		// view with 3 dots, r is 5 and the centres are at x 35, 50 and 65.
		float r = getHeight() / 4f, step = r * 3, x = (getWidth() - step * (pageCount - 1)) / 2;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x + i * step, getHeight() / 2f, r, paint);
		}
	}
}
