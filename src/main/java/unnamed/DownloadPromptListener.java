/*
 * Asks the user before a download starts in the InnerWebView. Each request builds a dialog. Its
 * confirm button gets a DownloadConfirmClickListener holding this listener and the URL, and its
 * cancel button gets a DownloadCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class DownloadPromptListener implements DownloadListener {
    final InnerWebView webView;

    public DownloadPromptListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; the user agent, content disposition, MIME type and length are
        // ignored.
        new AlertDialog.Builder(InnerWebView.getActivity(this.webView))
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(R.string.warnstring3)
                .setPositiveButton(R.string.ensure,
                        new DownloadConfirmClickListener(this, url))
                .setNegativeButton(R.string.cancel,
                        new DownloadCancelClickListener(this)).show();
    }
}
