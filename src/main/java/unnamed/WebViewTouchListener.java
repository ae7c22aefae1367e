package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.InnerWebView;

public final class WebViewTouchListener implements View.OnTouchListener {
	private InnerWebView w;
	private ActionItem action;

	public WebViewTouchListener(InnerWebView innerWebView, ActionItem actionItem) {
		w = innerWebView;
		action = actionItem;
	}

	@Override
	public final boolean onTouch(final View v,
			final MotionEvent event) {
		// Any touch hides the action panel and shows the drag button and handle again, except when
		// uiControl is 1.
		if (action.uiControl != 1){
			InnerWebView.getActionPanel(w).setVisibility(View.GONE);
			InnerWebView.getDragButton(w).setVisibility(View.VISIBLE);
			InnerWebView.getDragHandle(w).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {  
        case MotionEvent.ACTION_DOWN: { 
        	// Records the press position so later moves can tell the drag direction.
        	w.downX = event.getX();
            break;  
                } 
        case MotionEvent.ACTION_UP: { 
        	if(!v.hasFocus()){  
                v.requestFocus();  
            }  
        	if (!v.hasFocus()) { 
                v.requestFocus(); 
            } 
            break;  
            }
        case MotionEvent.ACTION_MOVE: {  
        	// A press at x 200 moved to 260 gives 200 - 260 = -60, a rightward drag.
        	w.lastX = event.getX();
        	// let the pager take the swipe only when the page is at its left edge and dragged right
        	if (!(v.getScrollX() == 0  
                    && (w.downX - w.lastX < 0))) {  
        		InnerWebView.getActivity(w).mainView.setTouchable(false); 
            } else { 
            	InnerWebView.getActivity(w).mainView.setTouchable(true); 
            } 
            break; } }
		// Returning false leaves the event to the web view's own handling.
		return false;
	}
}
