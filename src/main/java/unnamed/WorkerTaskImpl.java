/*
 * Runs a BackgroundTask's doInBackground with the params set on this worker, returning its result.
 */
package unnamed;

final class WorkerTaskImpl extends WorkerTask {
	private final BackgroundTask task;

	WorkerTaskImpl(BackgroundTask task) {
		this.task = task;
	}

	@Override
	public Object call() {
		return task.doInBackground(params);
	}
}
