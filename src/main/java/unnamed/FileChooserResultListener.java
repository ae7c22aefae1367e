/*
 * Passes the result of the file picker, started with request code 1, to the InnerWebView's stored
 * file callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultListener {
    private InnerWebView webView;

    public FileChooserResultListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1 || InnerWebView.getFileCallback(this.webView) == null) {
            return;
        }
        // A cancel or missing data delivers null.
        Uri value = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
        InnerWebView.getFileCallback(this.webView).onReceiveValue(value);
        // Clearing the callback means it receives only one value, and later results with code 1
        // are ignored.
        InnerWebView.setFileCallback(this.webView, null);
    }
}
