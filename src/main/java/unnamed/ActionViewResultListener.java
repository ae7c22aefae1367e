/*
 * Passes activity results on to an ActionView, and holds one back until the view reports that it
 * is loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

public final class ActionViewResultListener implements ActivityResultListener {
    private ActionView view;

    public ActionViewResultListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK (-1) is handled; other results are dropped.
        if (resultCode == Activity.RESULT_OK) {
            // When isLoaded is false the result is kept with the pending flag set, and
            // BuildButtonsRunnable replays it once the form is built.
            if (!ActionView.isLoaded(this.view)) {
                // Only the latest result is kept; a second one that arrives before the form loads
                // overwrites the first.
                ActionView.setRequestCode(this.view, requestCode);
                ActionView.setResultCode(this.view, resultCode);
                ActionView.setResultData(this.view, data);
                ActionView.setPendingFlag(this.view, true);
            } else {
                // The flag is cleared before delivery, so a result that has already been handed
                // over is not replayed later.
                ActionView.setPendingFlag(this.view, false);
                this.view.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
