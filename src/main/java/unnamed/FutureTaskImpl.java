/*
 * Wraps a worker in a FutureTask. When the worker ends, it posts the owning BackgroundTask
 * together with its result to the shared result handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class FutureTaskImpl extends FutureTask {
	private final BackgroundTask task;

	FutureTaskImpl(BackgroundTask task, WorkerTask worker) {
		super(worker);
		this.task = task;
	}

	// Hands the result to the main looper, where BackgroundTask.finish delivers it.
	@Override
	protected void done() {
		Object result = null;
		try {
			// Cancellation or interruption leaves the result null, and that null is still posted.
			// A failure inside the worker is rethrown with its cause.
			result = get();
		} catch (InterruptedException | CancellationException e) {
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		}
		BackgroundTask.resultHandler.obtainMessage(TaskResultHandler.MESSAGE_RESULT, new Object[] {task, result}).sendToTarget();
	}
}
