/*
 * Reads the SourceID extra, shows it in an ImageView whose bounds follow the picture's aspect
 * ratio, and asks ActivityHelper to load it. ImageViewDialogClickListener gets this activity and
 * reads the URL back through getSourceId.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ActivityHelper;
import unnamed.ImageViewDialogClickListener;

/** A picture (extra SourceID, its URL) in a dialog; a tap opens it full screen in ImageViewerActivity. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = new ImageView(this);
		image.setAdjustViewBounds(true);
		image.setOnClickListener(new ImageViewDialogClickListener(this));
		setContentView(image);
		// The load starts after setContentView, so the image view is already attached when the
		// picture arrives.
		new ActivityHelper(this).loadImage(this, sourceId, image, null, 0, 0, null, 0);
	}
}
