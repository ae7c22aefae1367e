/*
 * Click listener for the map's location button that posts a LocationToggleRunnable to the map
 * view's handler instead of toggling directly.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListMapView;

public final class LocationToggleClickListener implements View.OnClickListener {
    final CListMapView mapView;

    public LocationToggleClickListener(CListMapView listMapView) {
        mapView = listMapView;
    }

    @Override
    public final void onClick(View v) {
		CListMapView.getHandler(mapView).post(new LocationToggleRunnable(this));
	}
    
    
}
