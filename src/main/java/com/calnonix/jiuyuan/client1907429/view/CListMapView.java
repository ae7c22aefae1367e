/*
 * Shows a page's content on a Baidu map, with a location toggle button at the bottom left. The
 * constructor creates the MapView and stores it in the static field, so each new instance replaces
 * it, and every static accessor works on the latest map. bind sets up the location client and
 * listener, the button's click listener, and the activity's pause, resume, destroy, save and
 * restore callbacks, then posts MapInitRunnable. The helper classes reach the view's state through
 * the static accessors.
 */
package com.calnonix.jiuyuan.client1907429.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;

import java.util.ArrayList;

import unnamed.LocationToggleClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapInitRunnable;
import unnamed.MapLocationListener;
import unnamed.MapPauseHelper;
import unnamed.MapRestoreHelper;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.PageContent;
import unnamed.PoiOverlay;

/**
 * List style 10: the page's places as markers on a map, with a my-location toggle. The map view is
 * shared (static), as its lifecycle callbacks reach it without the view.
 */
public class CListMapView extends FrameLayout {
	private static MapView mapView;
	/**
	 * Shared like mapView, and read and written only through getPopView and setPopView.
	 */
	private static View popView;
	private BaseActivity activity;
	private PageContent data;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList overlayItems = new ArrayList();
	private PoiOverlay poiOverlay;
	/**
	 * -1 means no place is selected.
	 */
	private int selectedIndex = -1;
	/**
	 * Starts off, matching the location-off button image.
	 */
	private boolean locationOn;
	private LocationClient locationClient;
	private final LocationData locationData = new LocationData();
	/**
	 * Built on the map that was current when this instance was created.
	 */
	private final MyLocationOverlay locationOverlay;
	private final ImageButton locationButton;

	public CListMapView(Context context) {
		super(context);
		// The map is assigned first, because the overlay is created on it.
		addView(mapView = new MapView(context));
		locationOverlay = new MyLocationOverlay(mapView);
		locationButton = new ImageButton(context);
		locationButton.setBackgroundResource(R.drawable.map_icon_location_off);
		addView(locationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM));
	}

	public void bind(BaseActivity activity, PageContent content) {
		this.activity = activity;
		data = content;
		// Created in bind, so getLocationClient returns null until bind has run.
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationButton.setOnClickListener(new LocationToggleClickListener(this));
		activity.setPauseCallback(new MapPauseHelper(this));
		activity.setResumeCallback(new MapResumeCallback(this));
		activity.setDestroyCallback(new MapDestroyCallback(this));
		activity.setSaveStateCallback(new MapSaveStateCallback(this));
		activity.setRestoreStateCallback(new MapRestoreHelper(this));
		// Posted to the main looper, so the map is filled after bind returns.
		handler.post(new MapInitRunnable(this));
		activity.showListInfo(content);
	}

	/** Shows the own position: the location overlay goes on the map once. */
	public static void initLocation(CListMapView v) {
		// The contains check keeps repeated calls from adding the overlay twice.
		if (!mapView.getOverlays().contains(v.locationOverlay))
			mapView.getOverlays().add(v.locationOverlay);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopView() {
		return popView;
	}

	public static void setPopView(View view) {
		popView = view;
	}

	public static Activity getActivity(CListMapView v) {
		return v.activity;
	}

	public static PageContent getData(CListMapView v) {
		return v.data;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static View getLocationButton(CListMapView v) {
		return v.locationButton;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	/**
	 * Returns the controller of the static map, whichever instance v is.
	 */
	public static MapController getMapController(CListMapView v) {
		return mapView.getController();
	}

	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static PoiOverlay getPoiOverlay(CListMapView v) {
		return v.poiOverlay;
	}

	public static void setPoiOverlay(CListMapView v, PoiOverlay overlay) {
		v.poiOverlay = overlay;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}

	public static boolean isLocationOn(CListMapView v) {
		return v.locationOn;
	}

	public static void setLocationOn(CListMapView v, boolean on) {
		v.locationOn = on;
	}
}
