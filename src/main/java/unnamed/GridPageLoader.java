/*
 * Fetches the grid's current page through ApiClient.loadList, using the request, page index and
 * parameters the grid view holds, and stores the result back on the view. All grid state goes
 * through static accessors, so the retry listener can rerun this task with whatever page the view
 * holds at that time.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

/**
 * Loads the current page on a background thread. Outcomes reach the UI through the view's handler
 * or showResult.
 */
public final class GridPageLoader
  implements Runnable
{
  final CListGridView gridView;

  public GridPageLoader(CListGridView gridView)
  {
    this.gridView = gridView;
  }

  public final void run()
  {
    // Set first so the scroll listener won't start a second load meanwhile.
    CListGridView.setLoading(gridView, true);
    try
    {
      CListGridView.setResult(gridView, ApiClient.loadList(CListGridView.getActivity(gridView), CListGridView.getRequest(gridView), "", CListGridView.getPageIndex(gridView), 0, CListGridView.getRequestParams(gridView)));
      // First load is cleared once any response arrives, even one with a failed status. A thrown
      // exception leaves it unchanged.
      CListGridView.setFirstLoad(gridView, false);
      // An unhandled status ends the load and is shown as a dialog instead of the result being
      // applied.
      if (!CListGridView.getResult(gridView).statusInfo.success)
      {
        CListGridView.getProgressDialog(gridView).dismiss();
        CListGridView.setLoading(gridView, false);
        final PageData page = CListGridView.getResult(gridView).statusInfo;
        final String title = CListGridView.getResult(gridView).statusInfo.message;
        // Dialogs must be built on the UI thread, so the status is handed to the grid's handler
        // instead of being shown here.
        CListGridView.getHandler(gridView).post(new GridPageStatusRunnable(this, page, title));
      }
      else
      {
        CListGridView.showResult(gridView);
      }
    }
    catch (Exception localException)
    {
      // Clearing loading after a failure lets the retry button or scrolling start a new load.
      CListGridView.getProgressDialog(gridView).dismiss();
      CListGridView.setLoading(gridView, false);
      CListGridView.getHandler(gridView).post(new PageLoadErrorDialog(this, localException));
    }
  }
}
