/*
 * Runs on the page handler after a comment-tab tap and makes comments the active list. It
 * highlights the comment tab and dims the forward tab. It builds the comment adapter from the
 * bound detail data only the first time, then reattaches that cached adapter on later switches. It
 * ends by closing the progress dialog and recording load state 1.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

final class CommentTabDelayedTask implements Runnable
{
     private CommentTabClickListener outer;

     CommentTabDelayedTask(CommentTabClickListener outer)
     {
          this.outer = outer;
     }

     @Override
     public final void run()
     {
          WeiboDetailPageView.getCommentList(outer.outer.view).setTextColor(outer.outer.view.getResources().getColor(R.color.listtitlecolor));
          WeiboDetailPageView.getForwardList(outer.outer.view).setTextColor(outer.outer.view.getResources().getColor(R.color.listsummarycolor));
          // Reusing the cached adapter keeps any pages already appended by ListUpdateTask.
          if (WeiboDetailPageView.getCommentAdapter(outer.outer.view) == null)
          {
               // With no comments, the adapter stays null and the list keeps its current adapter,
               // so the next tap tries to build it again.
               if (outer.outer.data.comments != null && outer.outer.data.comments.items.size() > 0)
               {
                    WeiboDetailPageView.setCommentAdapter(outer.outer.view, new CommentForwardAdapter(outer.outer.view, outer.outer.activity, outer.outer.data.comments.items));
                    if (outer.outer.data.comments.more != null)
                    {
                         // The trailing see-more row is added and the more action is stored; the
                         // page loader uses that action to fetch the next page.
                         WeiboDetailPageView.getCommentAdapter(outer.outer.view).items.add(new MessageException(WeiboDetailPageView.getActivity(outer.outer.view).getString(R.string.seemore)));
                         WeiboDetailPageView.setMoreAction(outer.outer.view, outer.outer.data.comments.more);
                    }
                    WeiboDetailPageView.getDetailList(outer.outer.view).setAdapter(WeiboDetailPageView.getCommentAdapter(outer.outer.view));
               }
          }
          else
          {
               WeiboDetailPageView.getDetailList(outer.outer.view).setAdapter(WeiboDetailPageView.getCommentAdapter(outer.outer.view));
          }
          WeiboDetailPageView.getProgressDialog(outer.outer.view).dismiss();
          // State 1 is recorded last, after the list is swapped, so the tab listener and the
          // loaders treat comments as active.
          WeiboDetailPageView.setLoadState(outer.outer.view, (byte) 1);
     }
}
