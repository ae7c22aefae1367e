/*
 * Shows a failed password change's exception message as a long toast. It reaches the activity
 * through the task, listener and view chain.
 */
package unnamed;

import android.widget.Toast;

final class ToastErrorRunnable implements Runnable {
     private PasswordChangeTask task;
     private Exception error;

     ToastErrorRunnable(PasswordChangeTask task, Exception error) {
        this.task = task;
        this.error = error;
     }

     public final void run() {
        Toast.makeText(this.task.listener.view.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
     }
  }
