/*
 * Runs subclass work off the calling thread and reports the result through onPostExecute. Every
 * instance shares one single-thread executor, so tasks run one at a time in the order they were
 * submitted. execute stores the arguments on the task's worker and submits the FutureTask built
 * around it. finish passes null instead of the result when the future was cancelled, then marks
 * the task FINISHED. An instance can be executed only once.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

public abstract class BackgroundTask {
    private static final ThreadFactory threadFactory = new ThreadFactoryImpl();
    static final TaskResultHandler resultHandler = new TaskResultHandler((byte) 0);
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(threadFactory);
    /**
     * Volatile, so a state written on one thread is seen by execute on another.
     */
    volatile Status state = Status.PENDING;
    private final WorkerTask worker = new WorkerTaskImpl(this);
    final FutureTask future = new FutureTaskImpl(this, this.worker);

    // Delivers the result (null if cancelled) and marks the task finished.
    static void finish(BackgroundTask task, Object result) {
        task.onPostExecute(task.future.isCancelled() ? null : result);
        task.state = Status.FINISHED;
    }

    protected abstract Object doInBackground(Object... objArr);

    protected static void onPreExecute() {
    }

    protected void onPostExecute(Object obj) {
    }

    protected static void onCancelled() {
    }

    public final BackgroundTask execute(Object... params) {
        switch (this.state) {
            case RUNNING:
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            case FINISHED:
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
        }
        this.state = Status.RUNNING;
        this.worker.params = params;
        executor.execute(this.future);
        return this;
    }
}
