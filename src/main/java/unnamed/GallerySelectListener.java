/*
 * Watches selection in the gallery's list view. It enables touch on the activity's main view only
 * at position 0. When the last item of the loaded pages is selected, more pages exist and no load
 * is running, it advances the page and starts the gallery's load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

public final class GallerySelectListener implements AdapterView.OnItemSelectedListener {

    private CListGalleryView gallery;
    /**
     * Supplies the page size used to find the last loaded position, so every page is assumed to
     * hold as many cItems as this content.
     */
    private PageContent adapterData;

    public GallerySelectListener(CListGalleryView gallery, PageContent content) {
        this.gallery = gallery;
        this.adapterData = content;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
            int position, long id) {
        if (position == 0) {
            CListGalleryView.getActivity(this.gallery).mainView.setTouchable(true);
        } else {
            CListGalleryView.getActivity(this.gallery).mainView.setTouchable(false);
        }
        // The last loaded position is page size times page index minus one. For example, 10 items
        // per page on page 2 gives position 19, which triggers page 3 when the page count is at
        // least 3.
        if (this.adapterData.cItems.size() * CListGalleryView.getPageIndex(this.gallery) - 1 == position
                && CListGalleryView.getPageIndex(this.gallery) < CListGalleryView.getPageCount(this.gallery)
                && !CListGalleryView.isLoading(this.gallery)) {
            CListGalleryView.setLoading(this.gallery, false);
            // The page is advanced before the thread starts, so the load task requests the new
            // index.
            CListGalleryView.nextPage(this.gallery);
            new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
