/*
 * Launches the shop action stored on the page view when the shop button is tapped, reading it
 * through the binder at click time.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

final class ShopInfoClickListener implements View.OnClickListener {
    private CommodityDetailBinder binder;

    ShopInfoClickListener(CommodityDetailBinder container) {
        binder = container;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.startAction(binder.activity, CommodityDetailPageView.getShopAction(binder.pageView), null);
    }
}
