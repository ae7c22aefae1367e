/*
 * One-method callback interface; implementers supply shake(), which takes and returns nothing.
 */
package unnamed;

public interface StopCallback {
	void shake();
}
