/*
 * Receives location fixes and copies latitude, longitude, radius (as accuracy) and direction into
 * the view's location data. It passes that data to the location overlay, refreshes the map and
 * animates to the fix; POI results are ignored.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.calnonix.jiuyuan.client1907429.view.CListMapView;

public final class MapLocationListener implements BDLocationListener {
    private CListMapView mapView;

    public MapLocationListener(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
		// A null fix is skipped, which leaves the last shown position unchanged.
		if (location == null)
			return;
		CListMapView.getLocationData(mapView).latitude = location.getLatitude();
		CListMapView.getLocationData(mapView).longitude = location.getLongitude();
		CListMapView.getLocationData(mapView).accuracy = location.getRadius();
		CListMapView.getLocationData(mapView).direction = location.getDerect();
		CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
		CListMapView.getMapView().refresh();
		// Degrees are converted to integer microdegrees for GeoPoint, and message 1 from the
		// view's handler is passed along with the animation.
		CListMapView.getMapController(mapView).animateTo(new GeoPoint((int) (CListMapView.getLocationData(mapView).latitude * 1E6), (int) (CListMapView.getLocationData(mapView).longitude * 1E6)), CListMapView.getHandler(mapView).obtainMessage(1));
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
