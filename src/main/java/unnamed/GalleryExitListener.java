/*
 * Finishes the activity that hosts the gallery when this dialog button is pressed, reaching the
 * gallery through the parent runnable's outer field.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

final class GalleryExitListener implements android.content.DialogInterface.OnClickListener {
    private ErrorDialogRunnable parent;

    GalleryExitListener(ErrorDialogRunnable parentRunnable) {
        parent = parentRunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGalleryView.getActivity(parent.outer.gallery).finish();
    }
}
