/*
 * Click handler that reads the buy action from the binder's page view when the click happens, not
 * at construction. It passes that action with a null target to ActionLauncher.startAction on the
 * binder's activity.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CommodityDetailPageView;

/**
 * Launches the buy action stored on the page view when the buy button is tapped.
 */
final class BuyButtonClickListener implements View.OnClickListener {
    private CommodityDetailBinder binder;

    BuyButtonClickListener(CommodityDetailBinder container) {
        binder = container;
    }

    @Override
    public final void onClick(View v) {
    	ActionLauncher.startAction(binder.activity, CommodityDetailPageView.getBuyAction(binder.pageView), null);
    }
}
