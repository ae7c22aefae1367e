/*
 * Drives page loading in a ModulePageView's WebView. It logs page starts, and stops loads that
 * have certificate errors. When a page finishes, it shows the WebView and re-enables images. It
 * sends mailto, geo and tel links to other apps, while other URLs go through ApiClient.handleUrl
 * in the same way as in InnerWebViewClient.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
    private ModulePageView pageView;

    public ModulePageWebViewClient(ModulePageView pageView) {
        super();

        this.pageView = pageView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap paramBitmap) {
        // Only logs; the base onPageStarted is not called.
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError error) {
        // Cancelling stops the load for any certificate error.
        sslErrorHandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiClient.log("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        // Once loading ends, images are unblocked and loaded automatically again, and the WebView
        // becomes visible.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        // Clearing the flag here lets the next ModulePageLoader run fetch data instead of
        // returning early.
        ModulePageView.setLoading(this.pageView, false);
        CookieSyncManager.getInstance().sync();
        // Starts a PageVisitLogTask with the activity, the finished URL and 0, after the cookies
        // are synced.
        new PageVisitLogTask(ModulePageView.getActivity(this.pageView), url, 0).execute(new Object[0]);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = true;
        UrlActionType type;
        int menuIndex;
        String id;
        // mail, map and phone links are handed to other apps
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            // These links return true, so the WebView never loads them itself. For example,
            // tel:123 becomes an ACTION_VIEW intent for that URI.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            ModulePageView.getActivity(this.pageView).startActivity(intent);
        } else {
            UrlAction action = ApiClient.handleUrl(ModulePageView.getActivity(this.pageView), url);
            // false means the WebView loads the URL; any other action leaves the result true.
            if (action.loadInWebView) {
                super.shouldOverrideUrlLoading(view, url);
                result = false;
            } else {
                type = action.type;
                if (type == UrlActionType.ACTIONGROUP) {
                    id = action.index;
                    // An action group index such as "2" is sent again as "actionitems:2"; a
                    // non-numeric index throws NumberFormatException.
                    menuIndex = Integer.parseInt(id);
                    ApiClient.handleUrl(ModulePageView.getActivity(this.pageView),
                            "actionitems:" + menuIndex);
                }
            }
        }
        return result;
    }
}
