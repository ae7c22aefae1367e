/*
 * Launches the info action stored on the page view when the info layout is tapped, reading it
 * through the binder at click time.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

final class InfoClickListener implements View.OnClickListener {
    private CommodityDetailBinder binder;

    InfoClickListener(CommodityDetailBinder container) {
        binder = container;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.startAction(binder.activity, CommodityDetailPageView.getInfoAction(binder.pageView), null);
    }
}
