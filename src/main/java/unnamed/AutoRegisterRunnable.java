/*
 * Runs one AutoRegisterTask, built from the owner's l, between a start log line and an end log
 * line.
 */
package unnamed;

final class AutoRegisterRunnable implements Runnable {
    private StartupLoader owner;

    AutoRegisterRunnable(StartupLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ApiClient.log("ZhuiDebug", "StartUpMonitor:AutoReg_Start");
        (new AutoRegisterTask(this.owner.l)).execute();
        ApiClient.log("ZhuiDebug", "StartUpMonitor:AutoReg_End");

    }
}
