/*
 * Passes a saved Bundle to the map view from CListMapView's static getter, restoring its state.
 */
package unnamed;

import android.os.Bundle;

import com.calnonix.jiuyuan.client1907429.view.CListMapView;

public class MapRestoreHelper {
   
	public MapRestoreHelper(CListMapView view) {
		
	}
	
	public void restoreMapState(Bundle state){
		CListMapView.getMapView().onRestoreInstanceState(state);
	}
}
