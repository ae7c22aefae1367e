/*
 * Draws a one-pixel rectangle around the text after the text itself, in a colour chosen by
 * setModuleConfig. Until that is called the colour is 0, fully transparent, so no frame shows.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/** The text of a text module, framed in its module's text colour (state 1 selected, 2 not). */
public class FrameTextView extends TextView {
	private final Paint frame = new Paint();

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		frame.setStyle(Paint.Style.STROKE);
		frame.setColor(0);
	}

	public void setModuleConfig(ModuleConfig config, int state, int contentHeight) {
		frame.setColor(state == 1 ? config.selectedTextColor : config.textColor);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The right and bottom edges sit at width-1 and height-1 so the stroke stays inside the
		// view.
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, frame);
	}
}
