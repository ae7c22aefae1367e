/*
 * Reads the StoreInfo from the "mapitem" extra, adds a MapCardView to mainView, and then runs
 * MapCardInitTask. The card views are private and reached only through static accessors, so other
 * classes can set them and fill them. measureCard reads cardImage's layout params, so it needs
 * cardImage set and already given params.
 */
package com.calnonix.jiuyuan.client1907429;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.MapCardInitTask;
import unnamed.MapCardView;
import unnamed.StoreInfo;

/** The card of a map place (extra "mapitem", a StoreInfo): picture, name, address, vehicle and a dial button. */
public class MapCardActivity extends BaseActivity {
	private StoreInfo mapItem;
	private ImageView cardImage;
	private TextView titleText, subtitleText, addressText, detailText;
	private View cardLayout;
	private int cardWidth, cardHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapItem = (StoreInfo) getIntent().getSerializableExtra("mapitem");
		mainView.addView(new MapCardView(this, this));
		// run() is called directly, so the task's work happens inside onCreate, on this thread,
		// after MapCardView has been added.
		new MapCardInitTask(this).run();
	}

	/** The picture fills the screen's width at its layout height. */
	public static void measureCard(MapCardActivity a) {
		// screenWidth comes from BaseActivity.
		a.cardWidth = a.screenWidth;
		// With a 1080-pixel screen and a layout height of 600, the card is 1080×600. A
		// MATCH_PARENT (-1) or WRAP_CONTENT (-2) height is copied as that negative value.
		a.cardHeight = a.cardImage.getLayoutParams().height;
	}

	/**
	 * The getters and setters below share one rule: each view stays null until its setter runs.
	 */
	public static StoreInfo getMapItem(MapCardActivity a) {
		return a.mapItem;
	}

	public static int getCardWidth(MapCardActivity a) {
		return a.cardWidth;
	}

	public static int getCardHeight(MapCardActivity a) {
		return a.cardHeight;
	}

	public static ImageView getCardImage(MapCardActivity a) {
		return a.cardImage;
	}

	public static void setCardImage(MapCardActivity a, ImageView view) {
		a.cardImage = view;
	}

	public static TextView getTitleText(MapCardActivity a) {
		return a.titleText;
	}

	public static void setTitleText(MapCardActivity a, TextView view) {
		a.titleText = view;
	}

	public static TextView getSubtitleText(MapCardActivity a) {
		return a.subtitleText;
	}

	public static void setSubtitleText(MapCardActivity a, TextView view) {
		a.subtitleText = view;
	}

	public static TextView getAddressText(MapCardActivity a) {
		return a.addressText;
	}

	public static void setAddressText(MapCardActivity a, TextView view) {
		a.addressText = view;
	}

	public static TextView getDetailText(MapCardActivity a) {
		return a.detailText;
	}

	public static void setDetailText(MapCardActivity a, TextView view) {
		a.detailText = view;
	}

	public static View getCardLayout(MapCardActivity a) {
		return a.cardLayout;
	}

	public static void setCardLayout(MapCardActivity a, View view) {
		a.cardLayout = view;
	}
}
