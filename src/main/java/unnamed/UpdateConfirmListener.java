package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calnonix.jiuyuan.client1907429.main;

/**
 * Confirm button of the update notice. It stores the notice's lastId and lastCheckDate under
 * "NotifyLastID" and "NotifyLastCheckDate".
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    private UpdateNoticeDialogRunnable dialog;

    UpdateConfirmListener(UpdateNoticeDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        main.getPrefs(this.dialog.owner.l).putString("NotifyLastID", this.dialog.lastId);
        main.getPrefs(this.dialog.owner.l).putString("NotifyLastCheckDate", this.dialog.lastCheckDate);
        // An empty url means a plain notice, so nothing is opened. Otherwise the URL opens with a
        // VIEW intent, typically in a browser.
        if (!this.dialog.url.equals("")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.dialog.url));
            this.dialog.owner.l.startActivity(intent);
        }
    }
}
