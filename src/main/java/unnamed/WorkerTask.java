/*
 * A Callable that carries the argument array a subclass passes to its work.
 */
package unnamed;

import java.util.concurrent.Callable;

abstract class WorkerTask implements Callable {
	Object[] params;
}
