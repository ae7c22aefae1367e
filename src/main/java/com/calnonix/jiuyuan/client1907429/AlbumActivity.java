/*
 * Sets up the picture screen: an image loader, a fallback bitmap from the icon, and a picture size
 * equal to the screen width, then an AlbumLayout inside a LayoutRelative as the content view. The
 * picture list, gallery, counter view and adapter are not created here. Other classes fill them
 * through the static setters, and loadPictures only works once setAdapter has run.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.component.LayoutRelative;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.AlbumLayout;
import unnamed.AlbumPicAdapter;

/**
 * The pictures of the "piclist" extra (a String[]) in a gallery that flips through them, with
 * the position shown as "n/count". Swiping back is allowed on the first picture only.
 */
public class AlbumActivity extends Activity {
	/**
	 * Public, so other classes can use the loader, the fallback bitmap, the size and the root
	 * view; the bitmap is decoded once per activity.
	 */
	public ActivityHelper imageLoader;
	public android.graphics.Bitmap defaultImage;
	public int imageSize;
	public LayoutRelative picView;
	private String[] picList;
	private Gallery gallery;
	private TextView numberView;
	private AlbumPicAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ActivityHelper(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		// The picture size is the display width in pixels; on a 1080-pixel-wide screen it is 1080.
		imageSize = getResources().getDisplayMetrics().widthPixels;
		picView = new LayoutRelative(this);
		picView.addView(new AlbumLayout(this, this));
		setContentView(picView);
	}

	/** Has the gallery draw the pictures of the adapter. */
	public void loadPictures(String title, ArrayList pictures) {
		// Redraws the gallery from the data the adapter already holds. The adapter must have been
		// set through setAdapter before this call, or it throws NullPointerException.
		adapter.notifyDataSetChanged();
	}

	/**
	 * The private fields are reachable only through these static accessors, and each stays null
	 * until its setter runs.
	 */
	public static String[] getPicList(AlbumActivity a) { return a.picList; }
	public static void setPicList(AlbumActivity a, String[] list) { a.picList = list; }
	public static Gallery getGallery(AlbumActivity a) { return a.gallery; }
	public static void setGallery(AlbumActivity a, Gallery g) { a.gallery = g; }
	public static TextView getNumberView(AlbumActivity a) { return a.numberView; }
	public static void setNumberView(AlbumActivity a, TextView t) { a.numberView = t; }
	public static AlbumPicAdapter getAdapter(AlbumActivity a) { return a.adapter; }
	public static void setAdapter(AlbumActivity a, AlbumPicAdapter ad) { a.adapter = ad; }
}
