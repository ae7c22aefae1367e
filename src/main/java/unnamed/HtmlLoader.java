/*
 * Fetches one detail page for a ContentShowView off the UI thread and routes the outcome back to
 * it. The view's loading flag keeps loads from overlapping. The request is built from the view's
 * item, page URL, page index, page parameters, refresh flag, screen width and preferences, and its
 * result is stored on the view. On success PostLoadRunnable is posted to the view's handler so the
 * content is shown there. A failed status goes to handlePageData, and an exception clears the flag
 * and posts ErrorPromptRunnable.
 */
package unnamed;

import android.content.SharedPreferences;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class HtmlLoader implements Runnable {
    final ContentShowView view;

    public HtmlLoader(ContentShowView paramContentShowView) {
        this.view = paramContentShowView;
    }

    @Override
    public final void run() {
        try {
            // While a load is in progress this run does nothing, so a second thread started
            // meanwhile is simply dropped.
            if (!ContentShowView.isLoading(this.view)) {
                ApiClient.log("ZhuiDebug", "screenwidth"
                        + ContentShowView.getScreenWidth(this.view) + ":");

                ContentShowView.setLoading(this.view, true);

                // Page 1 starts a new content builder; any other page index keeps the builder
                // already on the view.
                if (ContentShowView.getPageIndex(this.view) == 1) {
                    ContentShowView.setContentBuilder(this.view, new StringBuilder());
                }

                int mode = 0;

                SharedPreferences paramSharedPreferences = ContentShowView
                        .getPreferences(this.view);

                // NoOptimize defaults to 0 and is passed to requestDetailPage as mode.
                mode = paramSharedPreferences.getInt("NoOptimize", 0);
                // Night mode is read again from preferences on every load, defaulting to off.
                ContentShowView.setNightMode(this.view, ContentShowView.getPreferences(
                        this.view).getBoolean("NightMode", false));

                ContentShowView.setResult(this.view, ApiClient.requestDetailPage(
                        ContentShowView.getActivity(this.view),

                        ContentShowView.getContentItem(this.view).zid,
                        ContentShowView.getContentItem(this.view).actionId,
                        ContentShowView.getPageUrl(this.view),
                        ContentShowView.getContentItem(this.view).actionParam,
                        ContentShowView.getPageIndex(this.view), mode,
                        ContentShowView.getPageParams(this.view),
                        ContentShowView.getRefreshFlag(this.view),
                        ContentShowView.getScreenWidth(this.view),
                        ContentShowView.getContentItem(this.view),
                        ContentShowView.getRefreshFlag(this.view) == "1"));

                // The refresh flag is read twice in the request above and only then reset to "0",
                // so a refresh applies to this one request.
                ContentShowView.setRefreshFlag(this.view, "0");

                ContentShowView.getProgressDialog(this.view).dismiss();
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                // The progress dialog is already dismissed above, before the status is checked.
                if (!ContentShowView.getResult(this.view).statusInfo.success) {
                    ContentShowView.getProgressDialog(this.view).dismiss();
                    PageData data = ContentShowView.getResult(this.view).statusInfo;
                    view.handlePageData(ContentShowView.getActivity(this.view), data);

                } else {
                    ContentShowView.getHandler(this.view).post(
                            new PostLoadRunnable(this));

                    // The flag is cleared right after posting, so a new load may start before
                    // PostLoadRunnable has run.
                    ContentShowView.setLoading(this.view, false);
                }
            }

        } catch (Exception localException) {
            // Clearing the flag here lets a later load, such as a retry from the error prompt, get
            // past the check at the top.
            localException.printStackTrace();
            ContentShowView.setLoading(this.view, false);
            ContentShowView.getProgressDialog(this.view).dismiss();
            ContentShowView.getHandler(this.view).post(
                    new ErrorPromptRunnable(this, localException));
        }
    }
}
