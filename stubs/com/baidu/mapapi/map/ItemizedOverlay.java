// Stand-in for the Baidu map SDK's ItemizedOverlay (drawn by a renderer): keeps its OverlayItems;
// a tap on the map at an item's point goes to onTap(index), and tap(index) is the touch on item i.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	public final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
	private final MapView mapView;

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.mapView = mapView;
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map: the first item at that point gets onTap(index). */
	public boolean onTap(GeoPoint point, MapView view) {
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			if (p.getLatitudeE6() == point.getLatitudeE6() && p.getLongitudeE6() == point.getLongitudeE6())
				return onTap(i);
		}
		return false;
	}

	/** What a touch on item i does; the real SDK calls this from its touch handling. */
	public boolean tap(int index) {
		return onTap(items.get(index).getPoint(), mapView);
	}
}
