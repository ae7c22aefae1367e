/*
 * Lets a button be dragged up and down together with the InnerWebView's toolbar, and collapses the
 * toolbar into the mini bar on a plain tap. It uses the InnerWebView's touch Y, pressed flag and
 * moved flag: ACTION_DOWN resets them, ACTION_MOVE updates them, and ACTION_UP reads the moved
 * flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class ToolbarTouchListener implements View.OnTouchListener {
    private ActionItem item;
    private InnerWebView webView;

    public ToolbarTouchListener(InnerWebView webView, ActionItem item) {
        this.webView = webView;
        // The item's uiControl decides whether a tap may collapse the toolbar.
        this.item = item;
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
            // a tap without dragging collapses the toolbar to the mini bar
            if (!InnerWebView.isMoved(this.webView) && this.item.uiControl != 1) {
                // Items with uiControl 1 never collapse on a tap.
                InnerWebView.getToolbar(this.webView).setVisibility(View.GONE);
                InnerWebView.getBottomBar(this.webView).setVisibility(View.GONE);
                InnerWebView.getMiniBar(this.webView).setVisibility(View.VISIBLE);
            }
            // Pressed is cleared on every release, whether tap or drag, so a later move without a
            // new press moves nothing.
            InnerWebView.setPressed(this.webView, false);
            break;
        // The horizontal bounds of both views stay unchanged.
        case MotionEvent.ACTION_MOVE:
            // drag the button and the toolbar vertically, kept inside the bounds
            int rawY = (int) event.getRawY();
            // This is the change since the last applied move. For example, touchY 400 and raw Y
            // 380 give -20, so a button spanning 100 to 150 moves to 80 to 130.
            int moveY = rawY - InnerWebView.getTouchY(this.webView);
            int left = InnerWebView.getToolbar(this.webView).getLeft();
            int bLeft = view.getLeft();
            int top = view.getTop() + moveY;
            int right = InnerWebView.getToolbar(this.webView).getRight();
            int bRight = view.getRight();
            int bottom = view.getBottom() + moveY;
            // Shifts of 5 pixels or less are skipped without updating touchY, so they add up until
            // one exceeds 5.
            if (InnerWebView.isPressed(this.webView)
                    && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom
                            - view.getBottom()) > 5)) {
                // The button is clamped to the top edge and keeps its height.
                if (top < 0) {
                    top = 0;
                    bottom = 0 + view.getHeight();
                }
                // The maxY limit is applied last, so it wins if both limits apply.
                int maxY = InnerWebView.getMaxY(this.webView);
                if (bottom > maxY) {
                    bottom = InnerWebView.getMaxY(this.webView);
                    top = bottom - view.getHeight();
                }
                view.layout(bLeft, top, bRight, bottom);
                InnerWebView.getToolbar(this.webView).layout(left, top, right,
                        bottom);
                int touchY = (int) event.getRawY();
                InnerWebView.setTouchY(this.webView, touchY);
                InnerWebView.setMoved(this.webView, true);
            }
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
