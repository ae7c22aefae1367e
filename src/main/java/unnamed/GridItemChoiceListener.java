/*
 * Handles a choice in the grid's options dialog, whose entries list the page's actions first and a
 * retry entry after them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

public final class GridItemChoiceListener
  implements DialogInterface.OnClickListener
{
  private CListGridView gridView;
  private PageData page;
  private Context context;
  private CharSequence[] items;

  public GridItemChoiceListener(CListGridView listgridview, PageData data, Context context, CharSequence[] sequences)
  {
    this.gridView = listgridview;
    this.page = data;
    this.context = context;
    this.items = sequences;
  }

  public final void onClick(DialogInterface dialoginterface, int i)
  {
    // An index below the action count launches that action from the stored context. An index equal
    // to the count reloads the grid on a new thread unless noRetry is set. With 2 actions, choice
    // 2 retries, and a later index launches nothing.
    if (i < page.actions.size())
      ActionLauncher.startActionFromContext(context, page.actions.get(i), null);
    // the entry after the actions retries loading
    else if ((i == page.actions.size()) && (!page.noRetry))
      (new Thread(CListGridView.getLoadTask(this.gridView))).start();
    else
    {
      CharSequence[] items = this.items;
    }
  }
}
