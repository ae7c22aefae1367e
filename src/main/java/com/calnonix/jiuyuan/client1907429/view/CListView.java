/*
 * Supplies the pieces that CListBaseView asks for: a ListView with a scroll listener, the
 * activity's resume and result callbacks, the loader and updater runnables, the label adapter and
 * the listener for a status dialog's choices. Each override builds a new helper object around this
 * view, so all the helpers work on the same shared state.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

import unnamed.CListLabelAdapter;
import unnamed.ListDataUpdater;
import unnamed.ListLoadCallback;
import unnamed.ListLoadMoreScrollListener;
import unnamed.ListLoader;
import unnamed.ListRefreshCallback;
import unnamed.PageData;
import unnamed.ResultItemClickListener;

/** List styles 5, 6 and the default: rows with actions, or categories that reload the list. */
public class CListView extends CListBaseView {
	public CListView(Context context) {
		super(context);
	}

	@Override
	AdapterView createList() {
		// The list is built from the activity field, so activity must be set before createList
		// runs; both activity callbacks are registered here, once for each list built.
		ListView lv = new ListView(activity);
		lv.setOnScrollListener(new ListLoadMoreScrollListener(this));
		activity.setResumeCallback(new ListRefreshCallback(this));
		activity.setResultCallback(new ListLoadCallback(this));
		return lv;
	}

	@Override
	Runnable loader() {
		return new ListLoader(this);
	}

	@Override
	Runnable updater() {
		return new ListDataUpdater(this);
	}

	@Override
	BaseAdapter labelAdapter() {
		return new CListLabelAdapter(this, activity, labels);
	}

	@Override
	DialogInterface.OnClickListener statusListener(PageData data, CharSequence[] items) {
		return new ResultItemClickListener(this, data, activity, items);
	}

	/** The list style (the ActionItem's UIControl) picks the shop row layout. */
	public static int getListStyle(CListView v) {
		return v.style;
	}

	/** Takes the activity again and reloads the list. */
	public static void setActivity(CListView v, BaseActivity activity) {
		// The field is set before reload so that the reload runs against the new activity.
		v.activity = activity;
		reload(v);
	}
}
