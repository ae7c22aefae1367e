/*
 * Runs on the page handler after a page load and appends the fetched items to the adapter of the
 * active tab. It first removes the see-more row at the end, then adds the new posts in order. A
 * fresh see-more row and the next page index are set only when the response has a further page.
 * The progress dialog is dismissed in every case.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ListUpdateTask implements Runnable
{
     private ListLoadTask task;

     ListUpdateTask(ListLoadTask task)
     {
          this.task = task;
     }

     @Override
     public final void run()
     {
          switch (WeiboDetailPageView.getLoadState(task.view))
          {
               case 1:
                    // An empty page leaves the list as it was, including its see-more row.
                    if (WeiboDetailPageView.getPageState(task.view).body.list.items.size() > 0)
                    {
                         try
                         {
                              // Drops the trailing see-more row, taking its position as getCount()
                              // - 1 before any new items are added.
                              WeiboDetailPageView.getCommentAdapter(task.view).items.remove(WeiboDetailPageView.getCommentAdapter(task.view).getCount() - 1);
                              // The page items are cast to posts; the adapter list itself holds
                              // both posts and see-more rows.
                              for (WeiboPost item : (ArrayList<WeiboPost>) WeiboDetailPageView.getPageState(task.view).body.list.items)
                              {
                                   WeiboDetailPageView.getCommentAdapter(task.view).items.add(item);
                              }
                              if (WeiboDetailPageView.getPageState(task.view).body.list.more != null)
                              {
                                   WeiboDetailPageView.getCommentAdapter(task.view).items.add(new MessageException(WeiboDetailPageView.getActivity(task.view).getString(R.string.seemore)));

                                   // The next index is the response page index plus one, so page 2
                                   // sets 3; it moves forward only when another page exists.
                                   WeiboDetailPageView.setForwardPageIndex(task.view, WeiboDetailPageView.getPageState(task.view).page.index + 1);
                              }

                              // A single refresh after the whole batch redraws the list once, not
                              // once per item.
                              WeiboDetailPageView.getCommentAdapter(task.view).notifyDataSetChanged();
                         }
                         catch (Exception e)
                         {
                              e.printStackTrace();
                         }
                    }
                    break;
               // Case 2 repeats case 1 on the forward adapter.
               case 2:
                    if (WeiboDetailPageView.getPageState(task.view).body.list.items.size() > 0)
                    {
                         try
                         {
                              WeiboDetailPageView.getForwardAdapter(task.view).items.remove(WeiboDetailPageView.getForwardAdapter(task.view).getCount() - 1);
                              for (WeiboPost item : (ArrayList<WeiboPost>) WeiboDetailPageView.getPageState(task.view).body.list.items)
                              {
                                   WeiboDetailPageView.getForwardAdapter(task.view).items.add(item);
                              }
                              if (WeiboDetailPageView.getPageState(task.view).body.list.more != null)
                              {
                                   WeiboDetailPageView.getForwardAdapter(task.view).items.add(new MessageException(WeiboDetailPageView.getActivity(task.view).getString(R.string.seemore)));

                                   WeiboDetailPageView.setCommentPageIndex(task.view, WeiboDetailPageView.getPageState(task.view).page.index + 1);
                              }

                              WeiboDetailPageView.getForwardAdapter(task.view).notifyDataSetChanged();
                         }
                         catch (Exception e)
                         {
                              e.printStackTrace();
                         }
                    }
                    break;
          }

          WeiboDetailPageView.getProgressDialog(task.view).dismiss();
     }
}
