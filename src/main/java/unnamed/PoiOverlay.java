/*
 * Map overlay of markers for list items that have coordinates. The constructor skips items with an
 * empty latitude or longitude; for each of the others it adds a marker to the view's overlay-item
 * list and the item to its own list. A first tap on a marker shows the popup with that item's
 * location title and selects the marker. A second tap on the selected marker runs the item's
 * default action, or its first action if none is marked default. A tap anywhere on the map hides
 * the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.calnonix.jiuyuan.client1907429.MapCardActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListMapView;

import java.util.ArrayList;

public final class PoiOverlay extends ItemizedOverlay {
    private CListMapView mapView;
    private ArrayList items;
    private GeoPoint[] points;
    private TextView titleView;

    public PoiOverlay(CListMapView mapView2, Drawable marker, ArrayList items, MapView mapView) {
        super(marker, mapView);
        this.mapView = mapView2;
        // items keeps the placed items only, in marker order, so a marker's index is its item's.
        this.items = new ArrayList();
        // The points array is sized to all input items, so entries for skipped items stay null.
        this.points = new GeoPoint[items.size()];
        for (int i = 0; i < this.points.length; i++) {
            // Only empty strings are skipped here; any other value that does not parse makes
            // parseDouble throw.
            if ((!((ListItem) items.get(i)).extra.location.latitude.equals("")) && (!((ListItem) items.get(i)).extra.location.longitude.equals(""))) {
                this.points[i] = new GeoPoint((int) (Double.parseDouble(((ListItem) items.get(i)).extra.location.latitude) * 1.0E+06), (int) (Double.parseDouble(((ListItem) items.get(i)).extra.location.longitude) * 1.0E+06));
                CListMapView.getOverlayItems(mapView2).add(new OverlayItem(this.points[i], "", ""));
                this.items.add(items.get(i));
            }
        }
    }

    @Override
    protected final boolean onTap(int index) {
        // This is a second tap on the marker that is already selected.
        if (CListMapView.getSelectedIndex(this.mapView) == index) {
            ListItem listItem = (ListItem) this.items.get(CListMapView.getSelectedIndex(this.mapView));
            ActionItem action;
            // An item with no actions consumes the tap and keeps its selection.
            if ((listItem.actions != null) && (listItem.actions.size() > 0)) {
                action = listItem.actions.get(0);
                // The first action is the fallback, and the first one flagged as default replaces
                // it; for example, actions [A, B default, C] pick B.
                for (int i = 0; i < listItem.actions.size(); i++) {
                    if (listItem.actions.get(i).isDefault) {
                        action = listItem.actions.get(i);
                        break;
                    }
                }
                if (action != null) {
                    // Clearing the selection means the next tap on any marker shows its popup
                    // again.
                    CListMapView.setSelectedIndex(mapView, -1);
                    // Action type 16 opens MapCardActivity with the item's location instead of
                    // going through ActionLauncher.
                    if (action.actionType == 16) {
                        Intent intent = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapitem", listItem.extra.location);
                        intent.putExtras(bundle);
                        (CListMapView.getActivity(mapView)).startActivity(intent);
                        return true;
                    }
                    ActionLauncher.startAction(CListMapView.getActivity(this.mapView), action, null);
                    return true;
                }
                return true;
            }
        } else {
            // On a first tap, the index into the overlay-item list matches the index into items.
            GeoPoint point = ((OverlayItem) (CListMapView.getOverlayItems(mapView).get(index))).getPoint();
            // The popup is anchored at the tapped marker's point.
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopView().setVisibility(View.VISIBLE);
            this.titleView = ((TextView) CListMapView.getPopView().findViewById(R.id.title));
            this.titleView.setText(((ListItem) this.items.get(index)).extra.location.title);
            // The selection is stored so that a second tap on this marker runs its action.
            CListMapView.setSelectedIndex(this.mapView, index);
            return true;
        }
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint point, MapView view) {
        // Any map tap hides the popup before passing the tap to the base overlay.
        CListMapView.getPopView().setVisibility(View.GONE);
        return super.onTap(point, view);
    }
}
