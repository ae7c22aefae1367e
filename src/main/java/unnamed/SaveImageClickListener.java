/*
 * Menu click handler that starts an ImageSaveTask for the viewer's current source ID, which the
 * task uses as the image URL to download.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewerActivity;

final class SaveImageClickListener implements View.OnClickListener {
    private ImageViewerMenuAdapter adapter;

    SaveImageClickListener(ImageViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        new ImageSaveTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }
}
