/*
 * On completion resumes the shared map view; the constructor ignores its argument.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListMapView;

public final class MapResumeCallback implements CompleteCallback {
    public MapResumeCallback(CListMapView unused) {
    }

    @Override
    public final void onComplete() {
		CListMapView.getMapView().onResume();		
	}
}
