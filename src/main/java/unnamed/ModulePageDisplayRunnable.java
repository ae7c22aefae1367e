/*
 * Shows a loaded module page inside its ModulePageView. It switches between the WebView and the
 * native content view depending on whether the page data carries HTML. It reaches the view's parts
 * only through ModulePageView's static accessors, so the page data must be set before it runs.
 * Because it changes visibility and loads a WebView, it has to run on the UI thread.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

public final class ModulePageDisplayRunnable implements Runnable {
    public ModulePageDisplayRunnable(ModulePageView pageView) {
        this.pageView = pageView;
    }

    /**
     * Set once in the constructor; every step reads the page data through it again rather than
     * keeping a copy.
     */
    private ModulePageView pageView;

    @Override
    public final void run() {
        // html must not be null; non-empty HTML goes to the WebView, and an empty string selects
        // native rendering.
        if (!ModulePageView.getData(this.pageView).orgHtml.equals("")) {
            // Hiding the native view before showing the WebView keeps only one of the two visible.
            ModulePageView.getContentView(this.pageView).setVisibility(View.GONE);
            ModulePageView.getWebView(this.pageView).setVisibility(View.VISIBLE);
            String baseUrl = AppConfig2.getServerUrl(ModulePageView
                    .getActivity(this.pageView), "");
            // Relative links in the HTML resolve against the app's base URL.
            ModulePageView.getWebView(this.pageView).loadDataWithBaseURL(
                    baseUrl,
                    ModulePageView.getData(this.pageView).orgHtml, "text/html",
                    "utf-8", "");
        } else {
            // This path swaps visibility the other way, so a page that earlier showed HTML hides
            // its WebView.
            ModulePageView.getWebView(this.pageView).setVisibility(View.GONE);
            ModulePageView.getContentView(this.pageView).setVisibility(View.VISIBLE);
            int bgColor = ModulePageView.getData(this.pageView).bgColor;
            // A color of 0 keeps the current background.
            if (bgColor != 0) {
                ModulePageView.getContentView(this.pageView).setBackgroundColor(
                        bgColor);
            }
            String imageUrl = ModulePageView.getData(this.pageView).bgImg;
            // The background image loads asynchronously, and only when a non-empty URL is given.
            if (imageUrl != null && !imageUrl.equals("")) {
                // The image task runs on its own and may finish after the modules below are drawn.
                new TabImageLoadTask(
                        ModulePageView.getActivity(this.pageView), ModulePageView
                                .getContentView(this.pageView), ModulePageView
                                .getData(this.pageView).bgImg).execute(new Object[0]);
            }
            // The renderer builds the native modules from the same page data that set the
            // background.
            ModulePageView.getRenderer(this.pageView).loadModulePage(ModulePageView.getData(this.pageView));

            // Native pages clear the loading flag here; WebView pages clear it in onPageFinished.
            ModulePageView.setLoading(this.pageView,false);
        }
        // Refresh runs for both the WebView and the native path.
        ModulePageView.refresh(this.pageView);
    }
}
