/*
 * Restore hook that passes the given bundle to the shared map view's onSaveInstanceState; its
 * constructor ignores its argument.
 */
package unnamed;

import android.os.Bundle;

import com.calnonix.jiuyuan.client1907429.view.CListMapView;

public final class MapSaveStateCallback implements RestoreCallback {
    public MapSaveStateCallback(CListMapView unused) {
    }

    @Override
    public final void onRestore(Bundle state) {
		CListMapView.getMapView().onSaveInstanceState(state);
	}
}
