/*
 * Lets the user drag a floating menu view up and down the HTML-mode screen, moving the host button
 * with it, and treats a touch that ends without moving as a tap that reveals the menu handle. The
 * last Y, dragging and moved flags live in the activity behind static accessors: DOWN sets them,
 * MOVE and UP read them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;

public final class HtmlModeDragListener implements View.OnTouchListener {
    private HtmlModeActivity activity;

    public HtmlModeDragListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen Y is used because the view's own coordinates shift as it is laid out
                // again during the drag.
                HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());

                HtmlModeActivity.setMenuMoved(activity, false);
                HtmlModeActivity.setDragging(activity, true);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Example: a last Y of 400 and a raw Y of 430 give dy 30, which shifts both top
                // and bottom down by 30.
                int dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(activity);

                int top = v.getTop() + dy;
                int bottom = v.getBottom() + dy;

                int hostButtonLeft = HtmlModeActivity.getHostButton(activity).getLeft();
                int hostButtonRight  = HtmlModeActivity.getHostButton(activity).getRight();

                if (!HtmlModeActivity.isDragging(activity)) { break; }

                // Ignore small moves
                if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {

                    // Clamps the view between 0 and the drag limit while keeping its height; the
                    // bottom clamp runs second, so it wins when both apply.
                    if (top < 0)
                    {
                        top = 0;
                        bottom = top + v.getHeight();
                    }
                    if (bottom > HtmlModeActivity.getDragLimit(activity))
                    {
                        bottom = HtmlModeActivity.getDragLimit(activity);
                        top = bottom - v.getHeight();
                    }

                    v.layout(v.getLeft(), top, v.getRight(), bottom);
                    HtmlModeActivity.getHostButton(activity).layout(hostButtonLeft, top, hostButtonRight, bottom);

                    HtmlModeActivity.setLastTouchY(activity, (int)event.getRawY());
                    HtmlModeActivity.setMenuMoved(activity, true);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Only a tap, not a drag, opens the menu handle, and only when the handle is not
                // already shown.
                if (!HtmlModeActivity.isMenuMoved(activity) && HtmlModeActivity.getMenuHandle(activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getMenuHandle(activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getHostButton(activity).setVisibility(View.GONE);
                    HtmlModeActivity.getMenuBar(activity).setVisibility(View.GONE);
                }
                HtmlModeActivity.setDragging(activity, false);
            }
        }
        // Returning false lets the view's other handlers still see every event.
        return false;
    }
}
