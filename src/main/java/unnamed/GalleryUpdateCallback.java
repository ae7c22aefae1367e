/*
 * Adapts the reload listener interface to the gallery by forwarding each reload request to the
 * gallery's static reload method.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

public final class GalleryUpdateCallback implements ReloadListener {

    private CListGalleryView gallery;

    public GalleryUpdateCallback(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void reload() {
        CListGalleryView.reload(this.gallery);
    }
}
