/*
 * Answers WebView download requests with a confirmation dialog that shows a warning string. The
 * positive button passes the URL to ContentDownloadConfirmListener, and the negative button closes
 * the dialog. The URL is the only request value kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class DownloadHandler implements DownloadListener {
    final ContentShowView view;

    public DownloadHandler(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(ContentShowView.getActivity(this.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(ContentShowView.getActivity(this.view).getString(R.string.warnstring3)).setPositiveButton(R.string.ensure, new ContentDownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel, new NoOpCancelListener(this)).show();
    }
}
