/*
 * Shown on the gallery's handler after a fetch throws. It opens a dialog with the exception's
 * message, a retry button and a close button. Both buttons get this runnable, so they can reach
 * the gallery through the outer task.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

final class ErrorDialogRunnable implements Runnable {

    final GalleryFetchTask outer;
    private Exception exception;

    ErrorDialogRunnable(GalleryFetchTask task, Exception e) {
        this.outer = task;
        this.exception = e;
    }

    @Override
    public final void run() {
        // Any exception from building or showing the dialog is dropped, so a failure here never
        // reaches the handler's thread.
        try {
            new AlertDialog.Builder(CListGalleryView.getActivity(this.outer.gallery))
                    .setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
                    .setMessage(this.exception.getMessage())
                    .setPositiveButton(R.string.retry, new GalleryRetryListener(this))
                    .setNegativeButton(R.string.close, new GalleryExitListener(this))
                    .show();
        } catch (Exception e) {
        }
    }
}
