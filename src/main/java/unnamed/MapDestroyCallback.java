/*
 * Teardown action that stops the location client if one exists and then destroys the shared map
 * view; the null check lets it run when no client was created.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListMapView;

public final class MapDestroyCallback implements ActionCallback {
    private CListMapView mapView;

    public MapDestroyCallback(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void execute() {
        if (CListMapView.getLocationClient(mapView) != null)
			CListMapView.getLocationClient(mapView).stop();
		CListMapView.getMapView().destroy();
	}

}
