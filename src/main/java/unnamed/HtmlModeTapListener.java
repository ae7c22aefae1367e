/*
 * Touch handler for the HTML-mode web view. When auto-hide is on, any touch collapses an open menu
 * handle back to the host button and menu bar, and presses and releases give the touched view
 * focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;

public final class HtmlModeTapListener implements View.OnTouchListener {
    private HtmlModeActivity activity;

    public HtmlModeTapListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (this.activity.webModeInfo.menuAutoHide && HtmlModeActivity.getMenuHandle(activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getMenuHandle(activity).setVisibility(View.GONE);
            HtmlModeActivity.getHostButton(activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getMenuBar(activity).setVisibility(View.VISIBLE);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            {
                // Focus is requested only when the view lacks it, so the web view receives key
                // input after a tap.
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                break;
            }
        }

        // Returning false leaves the event for the view's own handling.
        return false;
    }
}
