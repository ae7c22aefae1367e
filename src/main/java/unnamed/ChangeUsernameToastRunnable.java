/*
 * Runs on the UI thread after the server replies and shows the server's status message as a long
 * toast in the change-username activity.
 */
package unnamed;

import android.widget.Toast;

final class ChangeUsernameToastRunnable implements Runnable {

    private ChangeUsernameRunnable owner;
    private String message;

    ChangeUsernameToastRunnable(ChangeUsernameRunnable changeUsernameRunnable, String message) {
        this.owner = changeUsernameRunnable;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.owner.activity, message, Toast.LENGTH_LONG).show();
    }

}
