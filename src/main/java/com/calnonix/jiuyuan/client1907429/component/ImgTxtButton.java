/*
 * A LinearLayout that hands its focus changes and touches to two listeners, each given this layout
 * so they can recolour its text.
 */
package com.calnonix.jiuyuan.client1907429.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ImgTxtFocusColorListener;
import unnamed.ImgTxtTouchColorListener;

/** A button of a picture and a TextView tagged "mText" whose colour follows press and focus. */
public class ImgTxtButton extends LinearLayout {
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnFocusChangeListener(new ImgTxtFocusColorListener(this));
		setOnTouchListener(new ImgTxtTouchColorListener(this));
	}
}
