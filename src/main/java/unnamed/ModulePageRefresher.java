/*
 * Completion callback: when onComplete is called, it asks ModulePageView to refresh the stored
 * page view.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

public final class ModulePageRefresher implements CompleteCallback {
    private ModulePageView pageView;

    public ModulePageRefresher(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onComplete() {
        ModulePageView.refresh(this.pageView);
    }
}
