/*
 * Posted to the activity's handler when the username change throws; it shows the exception message
 * as a long toast, reaching the activity through the runnable, listener and view chain.
 */
package unnamed;

import android.widget.Toast;

final class ChangeUsernameErrorRunnable implements Runnable {

    private ChangeUsernameRunnable owner;
    private Exception exception;

    ChangeUsernameErrorRunnable(ChangeUsernameRunnable changeUsernameRunnable, Exception exception) {
        this.owner = changeUsernameRunnable;
        this.exception = exception;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
