// Stand-in for the Baidu map SDK's MapView (a renderer): a FrameLayout that draws no map and keeps
// its overlays, child views, zoom and centre as plain state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController();
	public boolean zoomControls;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	public void refresh() {
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("zoom", controller.getZoom());
		if (controller.getCenter() != null)
			state.putIntArray("center", new int[] { controller.getCenter().getLatitudeE6(), controller.getCenter().getLongitudeE6() });
	}

	public void onRestoreInstanceState(Bundle state) {
		controller.setZoom(state.getInt("zoom", controller.getZoom()));
		int[] c = state.getIntArray("center");
		if (c != null)
			controller.setCenter(new GeoPoint(c[0], c[1]));
	}

	/** Places a child at a map point; alignment is the anchor code the callers pass. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
