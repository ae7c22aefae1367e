/*
 * Sets up the map for the view's loaded data. It zooms to level 14, centres on the first content
 * item's coordinates, and enables clicks and built-in zoom controls. It then adds a PoiOverlay
 * with the item markers and inflates a hidden popup view for marker titles.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListMapView;

public final class MapInitRunnable implements Runnable {
    private CListMapView mapView;

    public MapInitRunnable(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void run() {
    	// Coordinate strings in degrees are scaled to integer microdegrees, so "39.9" becomes
    	// 39900000; the first item must exist and its coordinates must parse, or this throws.
    	GeoPoint point = new GeoPoint((int) (Double.parseDouble(((ListItem) CListMapView.getData(mapView).cItems.get(0)).extra.location.latitude) * 1E6), (int) (Double.parseDouble(((ListItem) CListMapView.getData(mapView).cItems.get(0)).extra.location.longitude) * 1E6));
    	CListMapView.getMapController(mapView).setZoom(14);
    	CListMapView.getMapController(mapView).setCenter(point);
    	CListMapView.getMapController(mapView).enableClick(true);
    	CListMapView.getMapView().setBuiltInZoomControls(true);
    	Drawable marker = mapView.getResources().getDrawable(R.drawable.map_mark);
    	// Giving the marker bounds at its intrinsic size lets it draw at its natural size.
    	marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());

        CListMapView.setPoiOverlay(mapView, new PoiOverlay(mapView, marker, CListMapView.getData(mapView).cItems, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getPoiOverlay(mapView));
        // PoiOverlay's constructor fills the view's overlay-item list, so the items can only be
        // added after it has been built.
        CListMapView.getPoiOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
    	CListMapView.getMapView().refresh();
        CListMapView.setPopView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popview, null));
        // The popup is added with no anchor point; a marker tap later gives it the tapped marker's
        // position.
        CListMapView.getMapView().addView(CListMapView.getPopView(), new MapView.LayoutParams(-2, -2, null, 0));
        CListMapView.getPopView().setVisibility(View.GONE);
    }
}
