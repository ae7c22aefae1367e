/*
 * Callback notified with no arguments when a load completes.
 */
package unnamed;

public interface LoadCallback2 {
   void onComplete();
}
