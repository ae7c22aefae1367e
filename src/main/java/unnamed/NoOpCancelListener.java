/*
 * Does nothing for the download dialog's cancel button, so the dialog simply closes.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnClickListener {

    NoOpCancelListener(DownloadHandler downloadHandler) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {}
}
