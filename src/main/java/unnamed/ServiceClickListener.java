/*
 * Launches the service action stored on the page view when the service entry is tapped, reading it
 * through the binder at click time.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

final class ServiceClickListener implements View.OnClickListener {
    private CommodityDetailBinder binder;

    ServiceClickListener(CommodityDetailBinder container) {
        binder = container;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.startAction(binder.activity, CommodityDetailPageView.getServiceAction(binder.pageView), null);
    }
}
