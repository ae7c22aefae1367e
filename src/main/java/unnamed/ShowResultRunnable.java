package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

/**
 * Posted to the handler to show a failed load's page data, then calls setLoaded(true) as the
 * success path does.
 */
final class ShowResultRunnable implements Runnable {
    private LoadDataRunnable owner;
    private PageData result;

    ShowResultRunnable(LoadDataRunnable owner, PageData result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        this.owner.view.showPageData(this.result);
        ActionView.setLoaded(this.owner.view, true);
    }
}
