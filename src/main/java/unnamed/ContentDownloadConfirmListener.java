/*
 * Dialog button handler for a download offered by a content page. It keeps the DownloadHandler and
 * URL it was created with and, on confirm, starts the view intent from the activity of the
 * handler's ContentShowView.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

final class ContentDownloadConfirmListener implements DialogInterface.OnClickListener {

    private DownloadHandler owner;
    private String url;

    ContentDownloadConfirmListener(DownloadHandler owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // On confirm, the download URL is opened with ACTION_VIEW, so the system chooses which app
        // handles it.
        Intent intent = new Intent("android.intent.action.VIEW");
        // Uri.parse does no validation; if no installed app can view the URL, startActivity throws
        // ActivityNotFoundException.
        intent.setData(Uri.parse(this.url));
        ContentShowView.getActivity(this.owner.view).startActivity(intent);
    }
}
