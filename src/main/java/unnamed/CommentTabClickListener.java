/*
 * Handles a tap on the comment tab. Unless comments are already the active list, it shows the
 * progress dialog and switches the tab half a second later on the page handler.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

final class CommentTabClickListener implements View.OnClickListener
{
     /**
      * Package-private so CommentTabDelayedTask can reach the view and data through it.
      */
     final DetailBindTask outer;

     CommentTabClickListener(DetailBindTask outer)
     {
          this.outer = outer;
     }

     @Override
     public final void onClick(View view)
     {
          // Load state 1 is set once comments are shown, so tapping the already active tab does
          // nothing.
          if (WeiboDetailPageView.getLoadState(outer.view) != 1)
          {
               WeiboDetailPageView.getProgressDialog(outer.view).show();
               WeiboDetailPageView.getHandler(outer.view).postDelayed(new CommentTabDelayedTask(this), 500);
          }
     }
}
