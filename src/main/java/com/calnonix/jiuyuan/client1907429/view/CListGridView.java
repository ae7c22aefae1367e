/*
 * A three-column grid list style with scroll, selection and touch listeners and the activity's
 * resume and result callbacks. It loads through GridPageLoader and updates through
 * ResultApplyTask.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import unnamed.GridItemChoiceListener;
import unnamed.GridRefreshListener;
import unnamed.GridReloadListener;
import unnamed.ItemHighlightListener;
import unnamed.CListGridLabelAdapter;
import unnamed.LoadMoreScrollListener;
import unnamed.NoOpTouchListener;
import unnamed.PageData;
import unnamed.GridPageLoader;
import unnamed.ResultApplyTask;

/** List style 1: a grid of square pictures, or of category pictures that reload the grid. */
public class CListGridView extends CListBaseView {
	public CListGridView(Context context) {
		super(context);
	}

	@Override
	AdapterView createList() {
		GridView gv = new GridView(activity);
		// Three columns, matching getCellSize.
		gv.setNumColumns(3);
		gv.setOnScrollListener(new LoadMoreScrollListener(this));
		gv.setOnItemSelectedListener(new ItemHighlightListener(this));
		gv.setOnTouchListener(new NoOpTouchListener(this));
		activity.setResumeCallback(new GridRefreshListener(this));
		activity.setResultCallback(new GridReloadListener(this));
		return gv;
	}

	@Override
	Runnable loader() {
		return new GridPageLoader(this);
	}

	@Override
	Runnable updater() {
		return new ResultApplyTask(this);
	}

	@Override
	BaseAdapter labelAdapter() {
		return new CListGridLabelAdapter(this, labels);
	}

	@Override
	DialogInterface.OnClickListener statusListener(PageData data, CharSequence[] items) {
		return new GridItemChoiceListener(this, data, activity, items);
	}

	public static int getCellSize(CListGridView v) {
		// A third of the screen width: 1080 gives 360 and 720 gives 240, rounded down.
		return v.activity.screenWidth / 3;
	}
}
