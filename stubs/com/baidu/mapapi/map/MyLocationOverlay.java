// Stand-in for the Baidu map SDK's MyLocationOverlay (drawn by a renderer): keeps the shown fix and
// the compass switch as plain state.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	public LocationData data;
	public boolean compassEnabled;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	public void disableCompass() {
		compassEnabled = false;
	}
}
