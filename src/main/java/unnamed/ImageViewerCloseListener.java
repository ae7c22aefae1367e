/*
 * Close-button handler that finishes the image viewer activity and returns to the screen that
 * started it.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewerActivity;

public final class ImageViewerCloseListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerCloseListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
