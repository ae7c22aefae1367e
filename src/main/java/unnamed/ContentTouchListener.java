/*
 * Touch handler for the drag handle, paired with ContentActionTouchListener through the drag state
 * kept in ContentShowView. A tap without a drag goes back one page, or finishes the activity when
 * the back stack holds one entry or fewer. A drag moves the handle and the drag button vertically
 * together, each keeping its own horizontal edges.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView view;

	public ContentTouchListener(ContentShowView instance) {
		view = instance;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		int actionID = event.getAction();
		switch (actionID){
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setLastY(view, (int) event.getRawY());
			ContentShowView.setTouching(view, true);
			ContentShowView.setMoved(view, false);
			break;
		case MotionEvent.ACTION_UP:
			// Same rule as BackClickListener, applied only to a tap that never passed the 5-pixel
			// drag threshold.
			if (!ContentShowView.isMoved(view))
				if (ContentShowView.getBackStack(view).size() > 1)
					view.goBack();
				else
					ContentShowView.getActivity(view).finish();
			ContentShowView.setTouching(view, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// drag this view and its partner together, kept inside the allowed area
			int changeHeight = ((int) event.getRawY() - ContentShowView.getLastY(view));
			int l = v.getLeft();
			int lr= ContentShowView.getDragButton(view).getLeft();
			int t = v.getTop() + changeHeight;
			int r = v.getRight();
			int rr = ContentShowView.getDragButton(view).getRight();
			int b = v.getBottom() + changeHeight;
			if (ContentShowView.isTouching(view)){
				// A change of 5 pixels or less is not applied, and last Y stays put, so the change
				// keeps adding up over later moves.
				if (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5){
					if (t < 0){
						t = 0;
						b = 0 + v.getHeight();
					}
					if (b > ContentShowView.getMaxBottom(view)){
						b = ContentShowView.getMaxBottom(view);
						t = b - v.getHeight();
					}
					v.layout(l, t, r, b);
					ContentShowView.getDragButton(view).layout(lr, t, rr, b);
					ContentShowView.setLastY(view, (int) event.getRawY());
					ContentShowView.setMoved(view, true);
				}
			}
			break;
		}
		return false;
	}
}
