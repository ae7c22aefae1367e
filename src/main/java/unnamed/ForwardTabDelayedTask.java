/*
 * Runs on the page handler after a forward-tab tap and makes forwards the active list. It
 * highlights the forward tab and dims the comment tab. It builds the forward adapter from the
 * bound detail data only the first time, then reattaches that cached adapter on later switches. It
 * ends by closing the progress dialog and recording load state 2.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

final class ForwardTabDelayedTask implements Runnable
{
     private ForwardTabClickListener outer;

     ForwardTabDelayedTask(ForwardTabClickListener outer)
     {
          this.outer = outer;
     }

     @Override
     public final void run()
     {
          WeiboDetailPageView.getForwardList(outer.outer.view).setTextColor(outer.outer.view.getResources().getColor(R.color.listtitlecolor));
          WeiboDetailPageView.getCommentList(outer.outer.view).setTextColor(outer.outer.view.getResources().getColor(R.color.listsummarycolor));
          // Reusing the cached adapter keeps any pages already appended by ListUpdateTask.
          if (WeiboDetailPageView.getForwardAdapter(outer.outer.view) == null)
          {
               // With no forwards, the adapter stays null and the list keeps its current adapter,
               // so the next tap tries to build it again.
               if (outer.outer.data.forwards != null && outer.outer.data.forwards.items.size() > 0)
               {
                    WeiboDetailPageView.setForwardAdapter(outer.outer.view, new CommentForwardAdapter(outer.outer.view, outer.outer.activity, outer.outer.data.forwards.items));
                    if (outer.outer.data.forwards.more != null)
                    {
                         // The trailing see-more row is added and the more action is stored; the
                         // page loader uses that action to fetch the next page.
                         WeiboDetailPageView.getForwardAdapter(outer.outer.view).items.add(new MessageException(WeiboDetailPageView.getActivity(outer.outer.view).getString(R.string.seemore)));
                         WeiboDetailPageView.setMoreAction(outer.outer.view, outer.outer.data.forwards.more);
                    }
                    WeiboDetailPageView.getDetailList(outer.outer.view).setAdapter(WeiboDetailPageView.getForwardAdapter(outer.outer.view));
               }
          }
          else
          {
               WeiboDetailPageView.getDetailList(outer.outer.view).setAdapter(WeiboDetailPageView.getForwardAdapter(outer.outer.view));
          }
          WeiboDetailPageView.getProgressDialog(outer.outer.view).dismiss();
          // State 2 is recorded last, after the list is swapped, so the tab listener and the
          // loaders treat forwards as active.
          WeiboDetailPageView.setLoadState(outer.outer.view, (byte) 2);
     }
}
