package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.main;

/**
 * Retry button of the startup error dialog. It logs, sets the loading-content flag, and reruns the
 * startup loader on a new thread.
 */
final class RetryLoadListener implements DialogInterface.OnClickListener {
    private StartupErrorRunnable owner;

    RetryLoadListener(StartupErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ApiClient.log("loadContent Start 4");
        main.setLoadingContent(this.owner.owner.l, true);
        (new Thread(main.getStartupLoader(this.owner.owner.l))).start();
    }
}
