/*
 * Single-method callback that receives a Bundle of saved state to restore.
 */
package unnamed;

import android.os.Bundle;

public interface RestoreCallback {
	void onRestore(Bundle state);
}
