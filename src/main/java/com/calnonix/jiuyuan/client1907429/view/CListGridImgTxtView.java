/*
 * A two-column grid list style with a scroll listener and the activity's resume and result
 * callbacks; it loads through GridLoadRunnable and updates through GridUpdateRunnable.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import unnamed.GridDataCallback;
import unnamed.GridImgTxtChoiceClickListener;
import unnamed.GridLoadRunnable;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.GridUpdateRunnable;
import unnamed.LabelAdapter;
import unnamed.PageData;

/** List style 3: a two-column grid of pictures with text, or of shop goods with prices. */
public class CListGridImgTxtView extends CListBaseView {
	public CListGridImgTxtView(Context context) {
		super(context);
	}

	@Override
	AdapterView createList() {
		GridView gv = new GridView(activity);
		// Two columns, matching getCellSize.
		gv.setNumColumns(2);
		gv.setOnScrollListener(new GridScrollListener(this));
		activity.setResumeCallback(new GridDataCallback(this));
		activity.setResultCallback(new GridRefreshCallback(this));
		return gv;
	}

	@Override
	Runnable loader() {
		return new GridLoadRunnable(this);
	}

	@Override
	Runnable updater() {
		return new GridUpdateRunnable(this);
	}

	@Override
	BaseAdapter labelAdapter() {
		return new LabelAdapter(this, labels);
	}

	@Override
	DialogInterface.OnClickListener statusListener(PageData data, CharSequence[] items) {
		return new GridImgTxtChoiceClickListener(this, data, activity, items);
	}

	public static int getCellSize(CListGridImgTxtView v) {
		// Half the screen width: 1080 gives 540, and odd widths round down.
		return v.activity.screenWidth / 2;
	}
}
