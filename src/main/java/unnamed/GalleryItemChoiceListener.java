/*
 * Handles a choice in a gallery options dialog whose entries are the page's actions followed by
 * one retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.CListGalleryView;

public final class GalleryItemChoiceListener
  implements DialogInterface.OnClickListener
{
  private CListGalleryView gallery;
  private PageData page;
  private Context context;
  private CharSequence[] items;

  public GalleryItemChoiceListener(CListGalleryView view, PageData data, Context context1, CharSequence[] sequences)
  {
    this.gallery = view;
    this.page = data;
    this.context = context1;
    this.items = sequences;
  }

  public final void onClick(DialogInterface dialoginterface, int i)
  {
    // An index below the action count launches that action. An index equal to the count restarts
    // the gallery load on a new thread unless noRetry is set. For example, with 3 actions, choice
    // 3 retries and choice 4 does nothing.
    if (i < page.actions.size())
      ActionLauncher.startActionFromContext(context, page.actions.get(i), null);
    // the entry after the actions retries loading
    else if ((i == page.actions.size()) && (!page.noRetry))
      (new Thread(CListGalleryView.getLoadTask(this.gallery))).start();
  }
}
