/*
 * Merges a fetched page into the gallery's lists and refreshes its list view. On refresh both
 * lists are cleared. Otherwise a trailing GalleryShopItem or GalleryPhotoItem placeholder is
 * removed first. Labels are then replaced or updated from the result's actions. Next, either the
 * result's cItems are appended to the list items or, if there are none, its lItems are appended to
 * the category items, and the matching adapter is created or refreshed. Finally it shows the list
 * info and clears the loading flag that the fetch task left set.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryLoadRunnable implements Runnable {

    private CListGalleryView gallery;

    public GalleryLoadRunnable(CListGalleryView gallery2) {
        this.gallery = gallery2;
    }

    @Override
    public final void run() {
        if (CListGalleryView.isRefresh(this.gallery)) {
            CListGalleryView.getListItems(this.gallery).clear();
            CListGalleryView.getCategoryItems(this.gallery).clear();
        } else {
            // A trailing GalleryShopItem is removed before new items are appended, so new items
            // follow the real entries. For example, [A, B, shop] becomes [A, B].
            if (CListGalleryView.getListItems(this.gallery).size() > 0
                    && CListGalleryView.getListItems(this.gallery).get(CListGalleryView.getListItems(this.gallery).size() - 1) instanceof GalleryShopItem) {
                CListGalleryView.getListItems(this.gallery).remove(CListGalleryView.getListItems(this.gallery).size() - 1);
                // With a single page there is no later append to refresh the adapter, so the
                // shortened list is pushed to it here.
                if (CListGalleryView.getPageCount(this.gallery) == 1) {
                    GalleryItemAdapter adapter = (GalleryItemAdapter) CListGalleryView.getListView(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getListItems(this.gallery);
                    adapter.notifyDataSetChanged();
                }
            }
            // The same trailing-placeholder removal is applied to the category list, with
            // GalleryPhotoItem as the placeholder.
            if (CListGalleryView.getCategoryItems(this.gallery).size() > 0
                    && CListGalleryView.getCategoryItems(this.gallery).get(CListGalleryView.getCategoryItems(this.gallery).size() - 1) instanceof GalleryPhotoItem) {
                CListGalleryView.getCategoryItems(this.gallery).remove(CListGalleryView.getCategoryItems(this.gallery).size() - 1);
                if (CListGalleryView.getPageCount(this.gallery) == 1) {
                    ImageGalleryAdapter adapter = (ImageGalleryAdapter) CListGalleryView.getListView(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getCategoryItems(this.gallery);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // If both lists are empty, the result's actions replace the gallery's. Otherwise they go
        // through updateLabels.
        if (CListGalleryView.getListItems(this.gallery).size() <= 0
                && CListGalleryView.getCategoryItems(this.gallery).size() <= 0) {
            this.gallery.initLabels(CListGalleryView.getResult(this.gallery).actionItems);
        } else {
            CListGalleryView.updateLabels(this.gallery, CListGalleryView.getResult(this.gallery).actionItems);
        }
        // cItems take precedence. When a result has both cItems and lItems, only the cItems are
        // merged.
        if (CListGalleryView.getResult(this.gallery).cItems.size() > 0) {
            Iterator iterator = CListGalleryView.getResult(this.gallery).cItems.iterator();
            while (iterator.hasNext()) {
                ListItem thisItem = (ListItem) iterator.next();
                CListGalleryView.getListItems(this.gallery).add(thisItem);
            }

            int currentPage = CListGalleryView.getResult(this.gallery).pageInfo.index;
            CListGalleryView.getPageIndex(this.gallery);
            // On pages after the first, the adapter already on the view gets the grown list and is
            // notified. For example, [A, B] plus page 2's [C, D] shows four items without
            // resetting the scroll position.
            if (CListGalleryView.getPageIndex(this.gallery) > 1) {
                try {
                    GalleryItemAdapter adapter = (GalleryItemAdapter) CListGalleryView.getListView(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getListItems(this.gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1, or an index of 0 or less, installs a new adapter built from the
                // gallery's current lists.
                CListGalleryView.getListView(this.gallery).setAdapter(new GalleryItemAdapter(
                        this.gallery, CListGalleryView.getActivity(this.gallery)));
            }

        } else if (CListGalleryView.getResult(this.gallery).lItems.size() > 0) {
            Iterator iterator = CListGalleryView.getResult(this.gallery).lItems.iterator();
            while (iterator.hasNext()) {
                CategoryItem cataItem = (CategoryItem) iterator.next();
                CListGalleryView.getCategoryItems(this.gallery).add(cataItem);
            }

            int currentPage = CListGalleryView.getResult(this.gallery).pageInfo.index;
            CListGalleryView.getPageIndex(this.gallery);
            // Mirrors the list-item branch, using ImageGalleryAdapter and the category items.
            if (CListGalleryView.getPageIndex(this.gallery) > 1) {
                try {
                    ImageGalleryAdapter adapter = (ImageGalleryAdapter) CListGalleryView.getListView(this.gallery).getAdapter();
                    adapter.items = CListGalleryView.getCategoryItems(this.gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGalleryView.getListView(this.gallery).setAdapter(new ImageGalleryAdapter(
                        this.gallery, CListGalleryView.getActivity(this.gallery)));
            }
        }
        CListGalleryView.getActivity(this.gallery).showListInfo(CListGalleryView.getResult(this.gallery));
        // Cleared last, so a selection listener cannot request the next page while this page is
        // still being merged.
        CListGalleryView.setLoading(this.gallery, false);
    }
}
