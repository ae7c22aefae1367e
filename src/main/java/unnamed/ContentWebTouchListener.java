/*
 * Touch listener for the content web page that never consumes an event. On each event it may
 * reveal the page's bars, records the swipe's X values in the content view's state, and decides
 * whether the enclosing main view may take touches. All of that state is read and written through
 * static accessors of the content view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ContentWebTouchListener implements View.OnTouchListener {
    private ContentShowView view;
    private ActionItem contentItem;

    public ContentWebTouchListener(ContentShowView view, ActionItem contentItem) {
        this.view = view;
        this.contentItem = contentItem;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Any touch hides the cover and shows the top and bottom bars, unless the content's
        // display mode is 1.
        if ((this.contentItem.uiControl != 1)) {
	        ContentShowView.getCoverView(this.view).setVisibility(View.GONE);
	      	ContentShowView.getTopBar(this.view).setVisibility(View.VISIBLE);
	        ContentShowView.getBottomBar(this.view).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
	        // DOWN records the start X, and both DOWN and UP give the touched view focus.
	        case MotionEvent.ACTION_DOWN:                
	        	// The view parameter here is the touched view, which hides the field. this.view is
	        	// the content view that holds the touch X values.
	        	ContentShowView.setTouchStartX(this.view, event.getX());
	            if (!view.hasFocus()) {
	            	view.requestFocus();
	            }
	            break;
	       case MotionEvent.ACTION_UP:
	            if (!view.hasFocus()) {
	            	view.requestFocus();
	            }
	            break;
	       case MotionEvent.ACTION_MOVE:
	            // Example: start X 100 and current X 150 give 100 - 150 = -50, a rightward swipe.
	            // Only that case, with the page not scrolled, makes the main view touchable.
	            ContentShowView.setTouchCurrentX(this.view, event.getX());
	            // at the left edge a rightward swipe is left to the enclosing layout
	            if (view.getScrollX() == 0 && ContentShowView.getTouchStartX(this.view) - ContentShowView.getTouchCurrentX(this.view) < 0.0f) {
	                ContentShowView.getActivity(this.view).mainView.setTouchable(true);
	             } else {
	                  ContentShowView.getActivity(this.view).mainView.setTouchable(false);
	             }
	             break;
        }
        // Returning false lets the touched view still handle the event itself.
        return false;
    }
}
