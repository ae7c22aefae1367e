package unnamed;

/**
 * Passes the wrapped value and the thread's result to ActionLauncher.runTaskByPair for the
 * thread's activity.
 */
final class ImageApplyTask implements Runnable {
    private ActionThread outer;
    private ResultWrapper   item;

    ImageApplyTask(final ActionThread actionThread, final ResultWrapper resultWrapper) {
        this.outer = actionThread;
        this.item = resultWrapper;
    }

    @Override
    public final void run() {
        ActionLauncher.runTaskByPair(this.outer.activity, this.item.value, this.outer.result);
    }
}
