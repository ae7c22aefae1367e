/*
 * Completion callback that shows the gallery's stored result as list info on its activity. It
 * reads the result when it is called, so it reflects whatever fetch stored last.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

public final class GalleryRefreshCallback implements CompleteCallback {

    private CListGalleryView gallery;

    public GalleryRefreshCallback(CListGalleryView gallery2) {
        this.gallery = gallery2;
    }

    @Override
    public final void onComplete() {
        CListGalleryView.getActivity(this.gallery).showListInfo(CListGalleryView.getResult(this.gallery));
    }
}
