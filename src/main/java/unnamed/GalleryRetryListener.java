/*
 * Retries a gallery load from an error dialog by showing the gallery's progress dialog and then
 * running its load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

final class GalleryRetryListener implements android.content.DialogInterface.OnClickListener {
    private ErrorDialogRunnable parent;

    GalleryRetryListener(ErrorDialogRunnable parentRunnable) {
        parent = parentRunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // The progress dialog is shown on the calling thread before the worker thread is started.
        CListGalleryView.getProgressDialog(parent.outer.gallery).show();
        (new Thread(CListGalleryView.getLoadTask(parent.outer.gallery))).start();
    }
}
