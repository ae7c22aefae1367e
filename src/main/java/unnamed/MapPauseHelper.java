/*
 * pauseMap pauses the map view obtained from CListMapView's static getter.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListMapView;

public class MapPauseHelper{
   
	public MapPauseHelper(CListMapView view) {
		
	}
	
   public void pauseMap(){
       CListMapView.getMapView().onPause();
   }
	
}
