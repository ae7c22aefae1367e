/*
 * Names each new thread BackgroundTask #n, where n counts up from 1 across all threads this
 * factory makes.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ThreadFactoryImpl implements ThreadFactory {
	/**
	 * AtomicInteger keeps the numbers unique when threads are created concurrently.
	 */
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "BackgroundTask #" + count.getAndIncrement());
	}
}
