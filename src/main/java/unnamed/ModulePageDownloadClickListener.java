/*
 * Handles the confirm button of the download prompt built by ModulePageDownloadListener. It opens
 * the stored URL with an ACTION_VIEW intent started from the ModulePageView's activity, so another
 * app handles the download.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

final class ModulePageDownloadClickListener implements
        DialogInterface.OnClickListener {
    ModulePageDownloadClickListener(ModulePageDownloadListener listener,
            String url) {
        this.listener = listener;
        this.url = url;
    }

    private ModulePageDownloadListener listener;
    private String url;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        ModulePageView.getActivity(this.listener.pageView).startActivity(intent);
    }
}
