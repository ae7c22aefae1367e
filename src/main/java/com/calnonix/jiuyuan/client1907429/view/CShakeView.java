/*
 * Builds a vertical panel of image and text views, puts into it only the set that fits the list
 * style in bind, and watches the accelerometer through ShakeController. A strong shake starts
 * ShakeRefreshRunnable on a new thread, and the running flag blocks further shakes until
 * setRunning or onShakeFailed clears it. Helpers outside the class reach the views, the loaded
 * result and the chosen entry through the static accessors, and showRunnable is the one runnable
 * shared for showing a result. bind also gives the activity resume, stop and destroy callbacks
 * that are built on this view.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.ListItem;
import unnamed.PageContent;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeHelper;
import unnamed.ShakeRefreshRunnable;
import unnamed.ShakeStartListener;
import unnamed.ShakeStopListener;
import unnamed.ShakeViewRefresher;

/**
 * List styles 11/18 and 12/19: shaking the device (acceleration past twice gravity) loads the list
 * again, which the server answers with one random item, and shows that item by style: 11 goods,
 * 12 shop, 18 person, 19 picture.
 */
public class CShakeView extends LinearLayout {
	/**
	 * About 19.6 m/s². A resting device reads close to 9.8 and never passes. A reading of (15, 12,
	 * 5) gives sqrt(225 + 144 + 25) ≈ 19.85 and starts a load, while (15, 10, 5) gives ≈ 18.7 and
	 * does not.
	 */
	static final double THRESHOLD = 2 * SensorManager.GRAVITY_EARTH;
	private BaseActivity activity;
	private ActionItem request;
	private PageContent result;
	private ListItem entry;
	private int shakeType;
	/**
	 * True from the shake that starts a load until something clears it; while it is true,
	 * onSensorChanged ignores every reading.
	 */
	private boolean running;
	/**
	 * Edge in pixels of the four large images, worked out once from 120 dp.
	 */
	private final int imageSize;
	private final LinearLayout container;
	private final ImageView image, rightImage, extraImage, profileImage, genderImage, picImage;
	private final TextView titleText, priceText, rightLabel, rightText, nickText, tagText, summaryText;
	private final ShakeController controller = new ShakeController();
	private final Runnable showRunnable = new ShakeViewRefresher(this);

	public CShakeView(Context context) {
		super(context);
		imageSize = DisplayUtil.dipToPx(context, 120);
		container = new LinearLayout(context);
		container.setOrientation(VERTICAL);
		// Hidden at first; the views chosen in bind go inside it.
		container.setVisibility(GONE);
		image = image(imageSize);
		extraImage = image(imageSize);
		profileImage = image(imageSize);
		picImage = image(imageSize);
		rightImage = image(DisplayUtil.dipToPx(context, 32));
		// WRAP_CONTENT for both width and height lets the gender icon take its own size.
		genderImage = image(LayoutParams.WRAP_CONTENT);
		titleText = new TextView(context);
		priceText = new TextView(context);
		rightLabel = new TextView(context);
		rightText = new TextView(context);
		nickText = new TextView(context);
		tagText = new TextView(context);
		summaryText = new TextView(context);
		addView(container);
	}

	private ImageView image(int size) {
		ImageView view = new ImageView(getContext());
		view.setLayoutParams(new LayoutParams(size, size));
		return view;
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		request = item;
		shakeType = item.uiControl;
		// uiControl picks the view set: 11, 12 and 18 each have their own set, and any other
		// value, 19 among them, gets the single picture view. Views are added only here, and
		// ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
		// bind runs once per instance.
		View[] views = shakeType == 11 ? new View[] { image, titleText, priceText }
				: shakeType == 12 ? new View[] { rightImage, rightLabel, rightText, extraImage }
				: shakeType == 18 ? new View[] { profileImage, nickText, genderImage, tagText, summaryText }
				: new View[] { picImage };
		for (View view : views)
			container.addView(view);
		activity.setResumeCallback(new ShakeStartListener(this));
		activity.setStopCallback(new ShakeHelper(this));
		activity.setDestroyCallback(new ShakeStopListener(this));
		// Listening starts here, as soon as the views are in place.
		controller.start();
	}

	/** The load failed: shaking is possible again, and the error is shown. */
	public void onShakeFailed() {
		// Cleared before the error is shown so the next shake can load again; post runs the error
		// runnable on the UI thread, whatever thread calls this.
		running = false;
		post(new ShakeErrorDialogRunnable(this));
	}

	/** Listens to the accelerometer while the page is in front. */
	public final class ShakeController implements SensorEventListener {
		public void start() {
			SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
			// Unregistering first keeps a single registration when start runs more than once.
			manager.unregisterListener(this);
			// With no Handler given, events arrive on the main thread, at the rate SENSOR_DELAY_UI
			// asks for.
			manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		}

		public void stop() {
			((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] v = event.values;
			// Several readings past the threshold in one shake start only one load, because
			// running is set before the thread starts and every later reading sees it.
			if (!running && Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]) > THRESHOLD) {
				running = true;
				// The load runs on its own thread, not on the thread that delivers sensor events.
				new Thread(new ShakeRefreshRunnable(CShakeView.this)).start();
			}
		}

		/**
		 * Accuracy changes are ignored; only the values matter.
		 */
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	public static ShakeController getController(CShakeView v) {
		return v.controller;
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static ActionItem getRequest(CShakeView v) {
		return v.request;
	}

	public static PageContent getResult(CShakeView v) {
		return v.result;
	}

	public static void setResult(CShakeView v, PageContent result) {
		v.result = result;
	}

	public static void setRunning(CShakeView v, boolean running) {
		v.running = running;
	}

	public static void setSelectedItem(CShakeView v, ListItem item) {
		v.entry = item;
	}

	public static ListItem getEntry(CShakeView v) {
		return v.entry;
	}

	/**
	 * Returns the view itself.
	 */
	public static View getContentView(CShakeView v) {
		return v;
	}

	public static Runnable getShowRunnable(CShakeView v) {
		return v.showRunnable;
	}

	public static int getShakeType(CShakeView v) {
		return v.shakeType;
	}

	public static int getImageSize(CShakeView v) {
		return v.imageSize;
	}

	public static View getContainer(CShakeView v) {
		return v.container;
	}

	/**
	 * All four click-view getters return the same container, whatever the style.
	 */
	public static View getClickView(CShakeView v) {
		return v.container;
	}

	public static View getExtraClickView(CShakeView v) {
		return v.container;
	}

	public static View getProfileClickView(CShakeView v) {
		return v.container;
	}

	public static View getPicClickView(CShakeView v) {
		return v.container;
	}

	public static ImageView getImageView(CShakeView v) {
		return v.image;
	}

	public static ImageView getRightImageView(CShakeView v) {
		return v.rightImage;
	}

	public static ImageView getExtraImageView(CShakeView v) {
		return v.extraImage;
	}

	public static ImageView getProfileImage(CShakeView v) {
		return v.profileImage;
	}

	public static ImageView getGenderImage(CShakeView v) {
		return v.genderImage;
	}

	public static ImageView getPicImageView(CShakeView v) {
		return v.picImage;
	}

	public static TextView getTitleText(CShakeView v) {
		return v.titleText;
	}

	public static TextView getPriceText(CShakeView v) {
		return v.priceText;
	}

	public static TextView getRightLabel(CShakeView v) {
		return v.rightLabel;
	}

	public static TextView getRightText(CShakeView v) {
		return v.rightText;
	}

	public static TextView getNickText(CShakeView v) {
		return v.nickText;
	}

	public static TextView getTagText(CShakeView v) {
		return v.tagText;
	}

	public static TextView getSummaryText(CShakeView v) {
		return v.summaryText;
	}
}
