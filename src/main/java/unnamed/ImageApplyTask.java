package unnamed;

/**
 * Lets the user choose among the result's actions, keeping the thread's click target.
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
        ActionLauncher.showActionChooser(this.outer.activity, this.item.items, this.outer.result);
    }
}
