/*
 * Gives a list row a pressed colour on touch-down and restores its striped colour when the gesture
 * ends. The colour depends on whether the row index is odd or even.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;

final class RowTouchListener implements View.OnTouchListener {

    private int index;

    RowTouchListener(ListAdapter a, int i) {
        this.index = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // odd and even rows restore different colours
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(
                    R.color.listcolor_press));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // For example, index 3 gives listcolor1 and index 4 gives listcolor2. A negative odd
            // index gives -1 here and so gets listcolor2.
            if (index % 2 == 1) {
                view.setBackgroundColor(view.getResources().getColor(
                        R.color.listcolor1));
            } else {
                view.setBackgroundColor(view.getResources().getColor(
                        R.color.listcolor2));
            }
        }
        // Returning false leaves the event unconsumed, so the row's click handling still runs.
        return false;
    }
}
