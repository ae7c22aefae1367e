/*
 * Runs on the ModulePageView's handler after ModulePageLoader gets an unsuccessful status. It
 * passes that PageData and the view's activity to showPageData.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
    ModulePageResultPoster(ModulePageLoader loader, PageData result) {
        this.loader = loader;
        this.result = result;
    }

    private ModulePageLoader loader;
    private PageData result;

    @Override
    public final void run() {
        loader.pageView.showPageData(ModulePageView.getActivity(this.loader.pageView), this.result);
    }
}
