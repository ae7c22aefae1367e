package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ContentTouchListener2 implements View.OnTouchListener {
    private ContentShowView view;
    private ActionItem contentItem;

    public ContentTouchListener2(ContentShowView view, ActionItem contentItem) {
        this.view = view;
        this.contentItem = contentItem;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Any touch hides the cover and shows the top and bottom bars, unless the content's
        // display mode is 1.
        if ((this.contentItem.uiControl != 1)) {
	        ContentShowView.getCoverView(this.view).setVisibility(8);
	      	ContentShowView.getTopBar(this.view).setVisibility(0);
	        ContentShowView.getBottomBar(this.view).setVisibility(0);
        }
        switch (event.getAction()) {
	        // Actions 0, 1 and 2 are MotionEvent DOWN, UP and MOVE. DOWN records the start X, and
	        // both DOWN and UP give the touched view focus.
	        case 0:                
	        	ContentShowView.setTouchStartX(this.view, event.getX());
	            if (!view.hasFocus()) {
	            	view.requestFocus();
	            }
	            break;
	       case 1:
	            if (!view.hasFocus()) {
	            	view.requestFocus();
	            }
	            break;
	       case 2:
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
