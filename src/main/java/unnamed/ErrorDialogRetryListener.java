/*
 * Error dialog button handler that retries the load. It starts the page's load task on a new
 * thread and shows the progress dialog while the task runs.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
     private WeiboDetailErrorDialogRunnable parent;

     ErrorDialogRetryListener(WeiboDetailErrorDialogRunnable parent)
     {
          this.parent = parent;
     }

     @Override
     public final void onClick(DialogInterface di, int i)
     {
          // The load runs off the UI thread; the dialog is shown here on the UI thread, where the
          // click arrives.
          new Thread(WeiboDetailPageView.getLoadTask(parent.outer.view)).start();

          WeiboDetailPageView.getProgressDialog(parent.outer.view).show();
     }
}
