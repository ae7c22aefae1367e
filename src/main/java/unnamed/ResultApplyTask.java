/*
 * Applies a finished load result to the grid. On a refresh it first clears both item lists, then
 * initialises or updates the labels. It appends either the result's cItems as list items or, if
 * there are none, its lItems as category items, and binds them to the list view. Finally it clears
 * the loading flag, shows list info and dismisses the progress dialog.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

import java.util.ArrayList;

public final class ResultApplyTask
  implements Runnable
{
  private CListGridView gridView;

  public ResultApplyTask(CListGridView view)
  {
    this.gridView = view;
  }

  public final void run()
  {
    if (CListGridView.isRefresh(this.gridView))
    {
      CListGridView.getListItems(this.gridView).clear();
      CListGridView.getCategoryItems(this.gridView).clear();
    }
    // Labels are initialised when both lists are empty, as on a first load or right after a
    // refresh clear, and are updated otherwise.
    if ((CListGridView.getListItems(this.gridView).size() <= 0) && (CListGridView.getCategoryItems(this.gridView).size() <= 0)) {
      this.gridView.initLabels(CListGridView.getResult(this.gridView).actionItems);
    } else {
      CListGridView.updateLabels(this.gridView, CListGridView.getResult(this.gridView).actionItems);
    }
    // cItems take precedence, and lItems are used only when cItems is empty. When both are empty,
    // the list view's adapter is left unchanged.
    if (CListGridView.getResult(this.gridView).cItems.size() > 0)
    {
      for (ListItem listItem : (ArrayList<ListItem>) CListGridView.getResult(this.gridView).cItems) {
        CListGridView.getListItems(this.gridView).add(listItem);
      }
      // Pages after the first reuse the current adapter and point it at the grown list. For
      // example, 20 existing rows plus 20 new ones show as 40. A failed cast is ignored.
      if (CListGridView.getPageIndex(this.gridView) > 1)
      {
        try
        {
          GridItemAdapter adapter = (GridItemAdapter)CListGridView.getListView(this.gridView).getAdapter();
          adapter.items = CListGridView.getListItems(this.gridView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e) {}
      }
      else
      {
        // For page 1, a new adapter is installed, which reads the grid's list items in its
        // constructor.
        CListGridView.getListView(this.gridView).setAdapter(new GridItemAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
      }
    }
    else if (CListGridView.getResult(this.gridView).lItems.size() > 0)
    {
      for (CategoryItem categoryItem : (ArrayList<CategoryItem>) CListGridView.getResult(this.gridView).lItems) {
        CListGridView.getCategoryItems(this.gridView).add(categoryItem);
      }
      if (CListGridView.getPageIndex(this.gridView) > 1)
      {
        try
        {
          GridImageAdapter adapter = (GridImageAdapter)CListGridView.getListView(this.gridView).getAdapter();
          adapter.items = CListGridView.getCategoryItems(this.gridView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e) {}
      }
      else
      {
        CListGridView.getListView(this.gridView).setAdapter(new GridImageAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
      }
    }
    // The loading flag is cleared here so LoadMoreScrollListener can request further pages.
    CListGridView.setLoading(this.gridView, false);
    CListGridView.getActivity(this.gridView).showListInfo(CListGridView.getResult(this.gridView));
    CListGridView.getProgressDialog(this.gridView).dismiss();
  }
}
