/*
 * Flips the map view's location flag and applies the new state. Turning it on starts the location
 * client if it is stopped, sets up location, requests a fix, enables the compass and shows the
 * "on" icon. Turning it off stops a started client, disables the compass and shows the "off" icon.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListMapView;

final class LocationToggleRunnable implements Runnable {
    private LocationToggleClickListener toggle;

    LocationToggleRunnable(LocationToggleClickListener listener) {
        toggle = listener;
    }

    @Override
    public final void run() {
		// The flag is flipped first, so the check below reads the new state.
		CListMapView.setLocationOn(toggle.mapView, !CListMapView.isLocationOn(toggle.mapView));
		if (CListMapView.isLocationOn(toggle.mapView)) {
			// The isStarted checks prevent starting a running client or stopping one that is
			// already stopped.
			if (!CListMapView.getLocationClient(toggle.mapView).isStarted())
				CListMapView.getLocationClient(toggle.mapView).start();
			CListMapView.initLocation(toggle.mapView);
			CListMapView.getLocationClient(toggle.mapView).requestLocation();
			CListMapView.getLocationOverlay(toggle.mapView).enableCompass();
			CListMapView.getLocationButton(toggle.mapView).setBackgroundResource(R.drawable.map_icon_location_on);
		} else {
			if (CListMapView.getLocationClient(toggle.mapView).isStarted())
				CListMapView.getLocationClient(toggle.mapView).stop();
			CListMapView.getLocationOverlay(toggle.mapView).disableCompass();
			CListMapView.getLocationButton(toggle.mapView).setBackgroundResource(R.drawable.map_icon_location_off);
		}
	}


}
