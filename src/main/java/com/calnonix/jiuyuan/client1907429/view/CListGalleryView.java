/*
 * A list style built on a Gallery, with select and click listeners and the activity's resume and
 * result callbacks. It loads through GalleryFetchTask, updates through GalleryLoadRunnable and
 * posts through its own GalleryHandler.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import unnamed.CListGalleryItemClickListener;
import unnamed.GalleryFetchTask;
import unnamed.GalleryHandler;
import unnamed.GalleryItemChoiceListener;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallback;
import unnamed.GallerySelectListener;
import unnamed.GalleryUpdateCallback;
import unnamed.LabelListAdapter;
import unnamed.PageData;

/** List style 2: a gallery of photos or shop goods that pages in more as it is flipped. */
public class CListGalleryView extends CListBaseView {
	public CListGalleryView(Context context) {
		super(context);
		// Replaces the base class handler, so showResult posts the update to GalleryHandler.
		handler = new GalleryHandler(this);
	}

	@Override
	AdapterView createList() {
		Gallery g = new Gallery(activity);
		// result holds the content bind stored just before createList, so this listener receives
		// the first page's object.
		g.setOnItemSelectedListener(new GallerySelectListener(this, result));
		g.setOnItemClickListener(new CListGalleryItemClickListener(this));
		activity.setResumeCallback(new GalleryRefreshCallback(this));
		activity.setResultCallback(new GalleryUpdateCallback(this));
		return g;
	}

	@Override
	Runnable loader() {
		return new GalleryFetchTask(this);
	}

	@Override
	Runnable updater() {
		return new GalleryLoadRunnable(this);
	}

	@Override
	BaseAdapter labelAdapter() {
		return new LabelListAdapter(this, labels);
	}

	@Override
	DialogInterface.OnClickListener statusListener(PageData data, CharSequence[] items) {
		return new GalleryItemChoiceListener(this, data, activity, items);
	}

	public static int getImageWidth(CListGalleryView v) {
		// The width is four fifths of the screen and the height three quarters of that. A 1080
		// screen gives 864 by 648, with integer division rounding down.
		return v.activity.screenWidth * 4 / 5;
	}

	public static int getImageHeight(CListGalleryView v) {
		return getImageWidth(v) * 3 / 4;
	}
}
