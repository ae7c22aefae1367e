/*
 * Pages the grid forward while scrolling. When the last item comes into view, it starts loading
 * the next page if one remains and no load is already running.
 */
package unnamed;

import android.widget.AbsListView;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

public final class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridView gridView;

  public LoadMoreScrollListener(CListGridView view)
  {
    this.gridView = view;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // load the next page once the end of the list becomes visible
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridView.getLastFirstVisible(this.gridView)))
    {
      // The first visible index is stored so that repeated onScroll calls at the same position
      // fire only once. With 20 items and 8 visible, reaching first index 12 triggers one time.
      CListGridView.setLastFirstVisible(this.gridView, firstVisibleItem);
      // A page index below the page count means more pages remain, and the loading check keeps two
      // loads from overlapping.
      if ((CListGridView.getPageIndex(this.gridView) < CListGridView.getPageCount(this.gridView)) && (!CListGridView.isLoading(this.gridView)))
      {
        // Refresh is set to false so ResultApplyTask appends the new items instead of clearing the
        // existing ones.
        CListGridView.setRefresh(this.gridView, false);
        CListGridView.nextPage(this.gridView);
        CListGridView.getProgressDialog(this.gridView).show();
        new Thread(CListGridView.getLoadTask(this.gridView)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
