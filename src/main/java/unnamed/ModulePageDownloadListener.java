/*
 * Asks the user before a download starts in a ModulePageView. Each request builds a dialog. Its
 * confirm button gets a ModulePageDownloadClickListener holding this listener and the URL, and its
 * cancel button gets a ModulePageNoOpListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    final ModulePageView pageView;

    public ModulePageDownloadListener(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; the user agent, content disposition, MIME type and length are
        // ignored.
        new AlertDialog.Builder(ModulePageView.getActivity(this.pageView))
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(R.string.warnstring3)
                .setPositiveButton(R.string.ensure,
                        new ModulePageDownloadClickListener(this, url))
                .setNegativeButton(R.string.cancel,
                        new ModulePageNoOpListener(this)).show();
    }
}
