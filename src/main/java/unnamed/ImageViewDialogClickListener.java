/*
 * Opens the full image viewer for the dialog's source ID, then finishes the dialog activity so it
 * does not stay in the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.ImageViewDialogActivity;
import com.calnonix.jiuyuan.client1907429.ImageViewerActivity;

public final class ImageViewDialogClickListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public ImageViewDialogClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);

        this.activity.finish();
    }
}
