/*
 * Loads a ModulePageView's data, guarded by the view's loading flag, so a run that starts while
 * one is active returns at once. On a failed status, the PageData is posted to the handler as
 * ModulePageResultPoster. On an exception, the flag is cleared, the progress dialog is dismissed
 * and an ErrorRetryDialogRunnable is posted.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
    public ModulePageLoader(ModulePageView pageView) {
        this.pageView = pageView;
    }

    final ModulePageView pageView;

    @Override
    public final void run() {
        try {
            if (ModulePageView.isLoading(this.pageView)) {
                return;
            }

            // On success or a failed status the flag stays set here;
            // ModulePageWebViewClient.onPageFinished clears it.
            ModulePageView.setLoading(this.pageView, true);

            ModulePageView.setData(this.pageView, ApiClient.requestModulePage(
                    ModulePageView.getActivity(this.pageView), ModulePageView
                            .getPageId(this.pageView), ModulePageView
                            .getPageType(this.pageView)));

            if (!ModulePageView.getData(this.pageView).statusInfo.success) {
                PageData result = ModulePageView.getData(this.pageView).statusInfo;
                ModulePageView.getHandler(this.pageView).post(new ModulePageResultPoster(
                        this, result));
            } else {
                ModulePageView.showContent(this.pageView);
                ModulePageView.getProgressDialog(this.pageView).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(this.pageView, false);
            ModulePageView.getProgressDialog(pageView).dismiss();
            ModulePageView.getHandler(this.pageView).post(
                    new ErrorRetryDialogRunnable(this, e));
        }
    }
}
