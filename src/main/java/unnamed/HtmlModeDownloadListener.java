/*
 * Intercepts downloads started in the HTML-mode web view and asks the user first instead of
 * downloading inside the app.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class HtmlModeDownloadListener implements DownloadListener {
    final HtmlModeActivity activity;

    public HtmlModeDownloadListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Confirming passes the URL to DownloadConfirmListener, which opens it through a view
        // intent; cancelling dismisses the dialog with no further action.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3)
                .setPositiveButton(R.string.ensure, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
