/*
 * Shows the server's status message as a long toast on the activity reached through the task's
 * listener and view.
 */
package unnamed;

import android.widget.Toast;

final class ToastMessageRunnable implements Runnable {
     private PasswordChangeTask task;
     private String msg;

     ToastMessageRunnable(PasswordChangeTask task, String msg) {
        this.task = task;
        this.msg = msg;
     }

     public final void run() {
        Toast.makeText(this.task.listener.view.activity, this.msg, Toast.LENGTH_LONG).show();
     }
  }
