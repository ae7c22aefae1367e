/*
 * Three-state enum: PENDING, RUNNING and FINISHED, with ordinals 0, 1 and 2.
 */
package unnamed;

public enum Status {
	PENDING, RUNNING, FINISHED
}
