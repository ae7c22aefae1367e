package unnamed;

import android.app.AlertDialog;

import com.calnonix.jiuyuan.client1907429.R;

/**
 * Shows the startup error to the user with the exception's message. Retry goes to
 * RetryLoadListener, which reruns the startup loader, and closeapp goes to ExitOnClickListener.
 * The dialog is built on the owner's l, so it must run on that l's UI thread.
 */
final class StartupErrorRunnable implements Runnable {
    final StartupLoader owner;
    private Exception error;

    StartupErrorRunnable(StartupLoader owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(this.owner.l)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryLoadListener(this))
                .setNegativeButton(R.string.closeapp, new ExitOnClickListener(this));
        errorDialog.show();
    }
}
