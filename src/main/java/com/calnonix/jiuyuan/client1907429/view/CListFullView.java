/*
 * A list style built on a ListView. When the list is created it gets a scroll listener, and the
 * activity's resume and result callbacks are set; loading goes to CListLoadTask and updating to
 * CListUpdateTask.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import unnamed.CListCompleteListener;
import unnamed.CListLoadTask;
import unnamed.CListReloadListener;
import unnamed.CListResultItemClickListener;
import unnamed.CListScrollListener;
import unnamed.CListUpdateTask;
import unnamed.PageData;

/** List style 4: full-width rows and microblog rows with their pictures. */
public class CListFullView extends CListBaseView {
	public CListFullView(Context context) {
		super(context);
	}

	@Override
	AdapterView createList() {
		ListView lv = new ListView(activity);
		lv.setOnScrollListener(new CListScrollListener(this));
		activity.setResumeCallback(new CListCompleteListener(this));
		activity.setResultCallback(new CListReloadListener(this));
		return lv;
	}

	@Override
	Runnable loader() {
		return new CListLoadTask(this);
	}

	@Override
	Runnable updater() {
		return new CListUpdateTask(this);
	}

	@Override
	BaseAdapter labelAdapter() {
		// With no label adapter, the strip has no content even when initLabels makes it visible.
		return null;
	}

	@Override
	DialogInterface.OnClickListener statusListener(PageData data, CharSequence[] items) {
		return new CListResultItemClickListener(this, data, items);
	}
}
