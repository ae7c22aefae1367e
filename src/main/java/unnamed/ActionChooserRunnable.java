/*
 * Runnable, built from an ActionThread and a fetched result, that opens the action chooser.
 */
package unnamed;

/**
 * Lets the user choose among the result's actions, keeping the thread's click target.
 */
final class ActionChooserRunnable implements Runnable {
    private ActionThread outer;
    private ResultWrapper   result;

    ActionChooserRunnable(final ActionThread actionThread, final ResultWrapper resultWrapper) {
        this.outer = actionThread;
        this.result = resultWrapper;
    }

    @Override
    public final void run() {
        // Reads the thread's activity and click target when it runs, not when it is built.
        ActionLauncher.showActionChooser(this.outer.activity, this.result.items, this.outer.clickTarget);
    }
}
