/*
 * Completion callback that, each time it fires, has the grid's activity show list info for the
 * grid's current result.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

public final class GridRefreshListener
  implements CompleteCallback
{
  private CListGridView gridView;

  public GridRefreshListener(CListGridView view)
  {
    this.gridView = view;
  }

  public final void onComplete()
  {
    CListGridView.getActivity(this.gridView).showListInfo(CListGridView.getResult(this.gridView));
  }
}
