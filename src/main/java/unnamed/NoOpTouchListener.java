/*
 * Touch listener that returns false for every event, so touches are never consumed and the view's
 * own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CListGridView;

public final class NoOpTouchListener implements View.OnTouchListener {
    public NoOpTouchListener(CListGridView listgridview) {
        super();
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
