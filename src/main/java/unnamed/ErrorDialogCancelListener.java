/*
 * Error dialog button handler that finishes the activity hosting the detail page, so the user
 * leaves the page instead of retrying the load.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener
{
     private WeiboDetailErrorDialogRunnable parent;

     ErrorDialogCancelListener(WeiboDetailErrorDialogRunnable parent)
     {
          this.parent = parent;
     }

     @Override
     public final void onClick(DialogInterface di, int i)
     {
          WeiboDetailPageView.getActivity(parent.outer.view).finish();
     }
}
