/*
 * Web view client for the image viewer. It shows a load error as a long toast joining the
 * localized error label with the web view's description, and keeps the default page-finished
 * behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.calnonix.jiuyuan.client1907429.ImageViewerActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class ImageViewerWebViewClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ImageViewerWebViewClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, this.activity.getString(R.string.wrong) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
