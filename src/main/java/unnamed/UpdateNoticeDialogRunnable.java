package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;

/**
 * Shows a notice dialog from the startup loader with the given message and two buttons. The
 * confirm button goes to UpdateConfirmListener, which reads url, lastId and lastCheckDate back
 * from this object. The cancel button goes to UpdateLaterListener.
 */
final class UpdateNoticeDialogRunnable implements Runnable {
    final StartupLoader owner;
    final String url;
    private String message;
    final String lastId;
    final String lastCheckDate;

    UpdateNoticeDialogRunnable(StartupLoader owner, String url, String message, String lastId, String lastCheckDate) {
        this.owner = owner;
        this.url = url;
        this.message = message;
        this.lastId = lastId;
        this.lastCheckDate = lastCheckDate;
    }

    @Override
    public final void run() {
        String confirmMessage = this.owner.l.getString(R.string.update);
        String cancelMessage = this.owner.l.getString(R.string.later);
        // An empty url switches the labels from update and later to notremind and laterremind, so
        // the same dialog serves as a plain notice.
        if (this.url.equals("")) {
            confirmMessage = this.owner.l.getString(R.string.notremind);
            cancelMessage = this.owner.l.getString(R.string.laterremind);
        }

        // The dialog is built on the owner's l, so it must run on that l's UI thread.
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(this.owner.l)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.notice)
                .setMessage(this.message)
                .setPositiveButton(confirmMessage, new UpdateConfirmListener(this))
                .setNegativeButton(cancelMessage, new UpdateLaterListener(this));
        updateDialog.show();
    }
}
