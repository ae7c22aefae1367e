/*
 * Handles a tap on the forward tab. Unless forwards are already the active list, it shows the
 * progress dialog and switches the tab half a second later on the page handler.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

final class ForwardTabClickListener implements View.OnClickListener
{
     /**
      * Package-private so ForwardTabDelayedTask can reach the view and data through it.
      */
     final DetailBindTask outer;

     ForwardTabClickListener(DetailBindTask outer)
     {
          this.outer = outer;
     }

     @Override
     public final void onClick(View view)
     {
          // Load state 2 is set once forwards are shown, so tapping the already active tab does
          // nothing.
          if (WeiboDetailPageView.getLoadState(outer.view) != 2)
          {
               WeiboDetailPageView.getProgressDialog(outer.view).show();
               WeiboDetailPageView.getHandler(outer.view).postDelayed(new ForwardTabDelayedTask(this), 500);
          }
     }
}
