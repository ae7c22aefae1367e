/*
 * Inflates the image module layout into this LinearLayout and keeps a public reference to its
 * FrameImageView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.FrameImageView;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

public final class ImageModuleView extends LinearLayout {
    public FrameImageView image;

    public ImageModuleView(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_image, this);
        // The lookup must follow inflate, because the image view is created by that call.
        this.image = (FrameImageView) findViewById(R.id.moduleimage_image);
    }
}
