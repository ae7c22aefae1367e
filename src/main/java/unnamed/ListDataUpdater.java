/*
 * Applies a freshly loaded result page to a list view. On refresh it clears both item lists;
 * otherwise it removes the trailing "see more" marker left by the previous page. It then appends
 * the result's content items, or its category items when there are no content items, and adds a
 * new "see more" marker if more pages remain. For the first page it installs a new adapter, and
 * for later pages it refreshes the current one. Finally it clears the loading flag and shows the
 * result info, reading and writing all view state through CListView's static accessors.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListView;

import java.util.Iterator;

public final class ListDataUpdater implements Runnable {
    private CListView listView;

    public ListDataUpdater(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        if (CListView.isRefresh(listView)) {
            CListView.getListItems(listView).clear();
            CListView.getCategoryItems(listView).clear();
        } else {
            // When appending, the old "see more" row must come off the end first, or it would sit
            // in the middle once the next page's items are added.
            if (CListView.getListItems(listView).size() > 0
                    && CListView.getListItems(listView).get(CListView.getListItems(listView).size() - 1) instanceof GridTextItem) {
                CListView.getListItems(listView).remove(CListView.getListItems(listView).size() - 1);
                // With a page count of 1 the adapter is handed the trimmed list and redrawn at
                // once, so the removed row disappears even if no items follow.
                if (CListView.getPageCount(listView) == 1) {
                    ((ResultListAdapter) CListView.getListView(listView).getAdapter()).items = CListView.getListItems(listView);
                    ((ResultListAdapter) CListView.getListView(listView).getAdapter()).notifyDataSetChanged();
                }
            }
            if (CListView.getCategoryItems(listView).size() > 0
                    && CListView.getCategoryItems(listView).get(CListView.getCategoryItems(listView).size() - 1) instanceof TitleListItem) {
                CListView.getCategoryItems(listView).remove(CListView.getCategoryItems(listView).size() - 1);
                if (CListView.getPageCount(listView) == 1) {
                    ((ListViewAdapter) CListView.getListView(listView).getAdapter()).items = CListView.getCategoryItems(listView);
                    ((ListViewAdapter) CListView.getListView(listView).getAdapter()).notifyDataSetChanged();
                }
            }
        }
        // The view's has-more flag follows the latest result's page info.
        if (CListView.getListItems(listView).size() > 0 || CListView.getCategoryItems(listView).size() > 0) {
            CListView.setHasMore(listView, CListView.getResult(listView).pageInfo.hasMore);
        } else {
            CListView.setHasMore(listView, CListView.getResult(listView).pageInfo.hasMore);
        }
        // Content items take precedence, and category items are only used when the result has no
        // content items.
        if (CListView.getResult(listView).cItems.size() > 0) {
            Iterator<ListItem> iterator = CListView.getResult(listView).cItems.iterator();
            while (iterator.hasNext()) {
                ListItem item = iterator.next();
                CListView.getListItems(listView).add(item);
            }
            // The marker is added only while pages remain; for example, a page count of 3 adds it
            // at page index 1 or 2 but not at 3.
            if (CListView.getResult(listView).pageInfo.pageCount > CListView.getPageIndex(listView)) {
                CListView.getListItems(listView).add(new GridTextItem(CListView.getActivity(listView).getString(R.string.seemore)));
            }
            // Pages after the first reuse the installed adapter with the grown list; any
            // exception, such as a failed cast to this adapter type, is ignored.
            if (CListView.getPageIndex(listView) > 1) {
                try {
                    ((ResultListAdapter) CListView.getListView(listView).getAdapter()).items = CListView.getListItems(listView);
                    ((ResultListAdapter) CListView.getListView(listView).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {
                    // ignore
                }
            } else {
                // The first page gets a fresh adapter built from the view, which replaces whatever
                // adapter was there.
                CListView.getListView(listView).setAdapter(new ResultListAdapter(listView, CListView.getActivity(listView)));
            }
        } else {
            if (CListView.getResult(listView).lItems.size() > 0) {
                Iterator<CategoryItem> iterator = CListView.getResult(listView).lItems.iterator();
                while (iterator.hasNext()) {
                    CategoryItem category = iterator.next();
                    CListView.getCategoryItems(listView).add(category);
                }
                if (CListView.getResult(listView).pageInfo.pageCount > CListView.getPageIndex(listView)) {
                    CListView.getCategoryItems(listView).add(new TitleListItem(CListView.getActivity(listView).getString(R.string.seemore)));
                }
                if (CListView.getPageIndex(listView) > 1) {
                    try {
                        ((ListViewAdapter) CListView.getListView(listView).getAdapter()).items = CListView.getCategoryItems(listView);
                        ((ListViewAdapter) CListView.getListView(listView).getAdapter()).notifyDataSetChanged();
                    } catch (Exception e) {
                        // ignore
                    }
                } else {
                    CListView.getListView(listView).setAdapter(new ListViewAdapter(listView, CListView.getActivity(listView)));
                }
            }
        }
        // Clearing the loading flag lets the scroll listener request the next page again.
        CListView.setLoading(listView, false);
        CListView.getActivity(listView).showListInfo(CListView.getResult(listView));
    }

}
