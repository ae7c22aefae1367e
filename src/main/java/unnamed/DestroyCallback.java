/*
 * Single-action callback invoked with no arguments.
 */
package unnamed;

public interface DestroyCallback {
   void execute();
}
