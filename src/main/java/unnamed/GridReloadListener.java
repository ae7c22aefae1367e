/*
 * Reload hook that forwards each reload request to CListGridView.reload for the grid given at
 * construction.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

public final class GridReloadListener
  implements ReloadListener
{
  private CListGridView gridView;

  public GridReloadListener(CListGridView view)
  {
    this.gridView = view;
  }

  public final void reload()
  {
    CListGridView.reload(this.gridView);
  }
}
