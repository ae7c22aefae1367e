/*
 * Scroll listener that loads the next page when the last row of an overflowing list comes into
 * view. It turns that row into a loading row, advances the page and runs the view's load task on a
 * new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListView;

public final class ListLoadMoreScrollListener implements AbsListView.OnScrollListener {
    private CListView listView;

    public ListLoadMoreScrollListener(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        View contentView;
        // This triggers only when the list is longer than the screen, the last row is visible and
        // the first visible position has changed since the last trigger; for example, 10 rows
        // visible out of 30 with the first at 20 triggers once.
        if ((visibleItemCount < totalItemCount)
                && ((firstVisibleItem + visibleItemCount) == totalItemCount)
                && (firstVisibleItem != CListView.getLastFirstVisible(listView))) {
            // Recording the position before checking for more pages stops repeated scroll
            // callbacks at the same spot from retriggering.
            CListView.setLastFirstVisible(listView, firstVisibleItem);
            // A load starts only while the page index is below the page count and no other load is
            // running.
            if (CListView.getPageIndex(listView) < CListView.getPageCount(listView)
                    && CListView.isLoading(listView) == false) {
                // The last visible row becomes a loading row.
                contentView = view.getChildAt(visibleItemCount - 1);
                // The has-more flag is lowered before the request starts.
                CListView.setHasMore(listView, false);
                contentView.findViewById(R.id.listicon).setVisibility(View.GONE);
                contentView.findViewById(R.id.title).setVisibility(View.GONE);
                contentView.findViewById(R.id.summary).setVisibility(View.GONE);
                contentView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                CListView.nextPage(listView);
                new Thread(CListView.getLoadTask(listView)).start();
                return;
            }
            return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
