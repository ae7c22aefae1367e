/*
 * Negative-button handler for the download prompt; its click does nothing, so the dialog just
 * closes.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
    DownloadCancelListener(HtmlModeDownloadListener downloadListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
