/*
 * Inflates the gallery module layout into this LinearLayout and exposes its MyGallery for callers
 * to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;
import com.calnonix.jiuyuan.client1907429.component.MyGallery;

public final class GalleryLayout extends LinearLayout {
    private RelativeLayout arrowLayout;
    public MyGallery gallery;
    boolean visible = true;

    public GalleryLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_gallery, this);
        this.gallery = (MyGallery) findViewById(R.id.modulegallery_gallery);
        this.arrowLayout = (RelativeLayout) findViewById(R.id.arrowlayout);
        // The arrow overlay starts hidden.
        this.arrowLayout.setVisibility(View.GONE);
        // A spacing of -1 leaves no gap between neighbouring gallery items.
        this.gallery.setSpacing(-1);
    }
}
