/*
 * Shows the failed HtmlLoadTask's exception message in an alert dialog with Retry and Close
 * buttons. The dialog is built on the activity of the task's view, and both button listeners
 * receive this runnable, which keeps the task as outer.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.WeiboDetailPageView;

/**
 * Runs on the handler and shows the load exception's message with Retry and Close.
 */
final class WeiboDetailErrorDialogRunnable implements Runnable
{
     /**
      * The failed load task; the dialog reads its view, and the button listeners get it through
      * this runnable.
      */
     final HtmlLoadTask outer;
     private Exception exception;

     WeiboDetailErrorDialogRunnable(HtmlLoadTask outer, Exception exception)
     {
          this.outer = outer;
          this.exception = exception;
     }

     @Override
     public final void run()
     {
          // Any failure while showing the dialog is only logged, never rethrown.
          try
          {
               // The message is exception.getMessage(), so an exception without a message shows an
               // empty body.
               new AlertDialog.Builder(WeiboDetailPageView.getActivity(outer.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.close, new ErrorDialogCancelListener(this)).show();
          }
          catch (Exception e)
          {
               e.printStackTrace();
          }
     }
}
