/*
 * Positive-button handler for the download prompt; it hands the requested URL to the system as an
 * ACTION_VIEW intent, so whichever app handles that URL carries out the download.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private HtmlModeDownloadListener owner;
    private String url;

    DownloadConfirmListener(HtmlModeDownloadListener downloadListener, String url) {
        this.owner = downloadListener;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        owner.activity.startActivity(intent);
    }
}
