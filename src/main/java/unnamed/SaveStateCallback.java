/*
 * Callback that receives a saved-state Bundle to restore from.
 */
package unnamed;

import android.os.Bundle;

public interface SaveStateCallback {
   void onRestore(Bundle state);
}
