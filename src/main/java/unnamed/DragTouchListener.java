/*
 * Lets a button be dragged up and down together with the InnerWebView's bottom bar, and turns a
 * plain tap on it into a back step. The touch state is kept in the InnerWebView. ACTION_DOWN
 * stores the start Y and resets the pressed and moved flags, ACTION_MOVE updates them, and
 * ACTION_UP reads the moved flag to tell a tap from a drag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class DragTouchListener implements View.OnTouchListener {
    private InnerWebView webView;

    public DragTouchListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            InnerWebView.setTouchY(this.webView, (int) event.getRawY());
            InnerWebView.setPressed(this.webView, true);
            InnerWebView.setMoved(this.webView, false);
            break;
        case MotionEvent.ACTION_UP:
            // a tap without dragging acts as the back button
            if (!InnerWebView.isMoved(this.webView)) {
                if (InnerWebView.getWebView(this.webView).canGoBack()) {
                    InnerWebView.getWebView(this.webView).goBack();
                    // After going back, the forward icon shows as enabled when the history list
                    // holds more than one entry or the WebView can go forward; otherwise it shows
                    // the locked icon.
                    boolean canGoForward = InnerWebView.getHistoryList(
                            this.webView).size() > 1
                            || InnerWebView.getWebView(this.webView).canGoForward();
                    if (canGoForward) {
                        InnerWebView.getForwardButton(this.webView)
                                .setImageResource(R.drawable.button_icon_browserforward);
                    } else {
                        InnerWebView.getForwardButton(this.webView)
                                .setImageResource(
                                        R.drawable.button_icon_browserforward_lock);
                    }
                } else {
                    // When there is no page to go back to, a tap closes the activity.
                    InnerWebView.getActivity(this.webView).finish();
                }
            }
            InnerWebView.setPressed(this.webView, false);
            break;
        case MotionEvent.ACTION_MOVE:
            // drag the button and the bar vertically, kept inside the bounds
            int rawY = (int) event.getRawY();
            // The shift is measured from the last Y where the views were moved, not from where the
            // press began.
            int moveY = rawY - InnerWebView.getTouchY(this.webView);
            int left = view.getLeft();
            int mLeft = InnerWebView.getBottomBar(this.webView).getLeft();
            int top = view.getTop() + moveY;
            int right = view.getRight();
            int mRight = InnerWebView.getBottomBar(this.webView).getRight();
            int bottom = view.getBottom() + moveY;
            // Only a shift above 5 pixels moves anything. Because touchY is not updated for
            // smaller shifts, they add up: two 3-pixel moves give 6, and the second one moves the
            // views.
            if (InnerWebView.isPressed(this.webView)
                    && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom
                            - view.getBottom()) > 5)) {
                if (top < 0) {
                    top = 0;
                    bottom = 0 + view.getHeight();
                }
                // The bottom limit is checked after the top limit, so it wins if both apply. With
                // maxY 600, height 50 and bottom 620, bottom becomes 600 and top 550.
                int maxY = InnerWebView.getMaxY(this.webView);
                if (bottom > maxY) {
                    bottom = InnerWebView.getMaxY(this.webView);
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                InnerWebView.getBottomBar(this.webView).layout(mLeft, top,
                        mRight, bottom);
                InnerWebView.setTouchY(this.webView, (int) event.getRawY());
                InnerWebView.setMoved(this.webView, true);
            }
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
