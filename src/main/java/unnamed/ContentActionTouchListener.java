/*
 * Shares drag state (last Y, touching, moved) with ContentTouchListener through static
 * ContentShowView accessors, so a drag on either one moves the button and the handle together. The
 * handle keeps its own left and right edges but takes the button's new top and bottom.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

/**
 * Drag button paired with the drag handle. A tap without a drag swaps both for the action panel,
 * except when uiControl is 1.
 */
public final class ContentActionTouchListener implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem action;

	public ContentActionTouchListener(ContentShowView contentShowView,
			ActionItem actionItem) {
		view = contentShowView;
		action = actionItem;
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
			if (!ContentShowView.isMoved(view))
				if (action.uiControl != 1){
					ContentShowView.getDragHandle(view).setVisibility(View.GONE);
					ContentShowView.getDragButton(view).setVisibility(View.GONE);
					ContentShowView.getActionPanel(view).setVisibility(View.VISIBLE);
				}
			ContentShowView.setTouching(view, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// drag this view and its partner together, kept inside the allowed area
			int changeHeight = ((int) event.getRawY() - ContentShowView.getLastY(view));
			int l = ContentShowView.getDragHandle(view).getLeft();
			int lr= v.getLeft();
			int t = v.getTop() + changeHeight;
			int r = ContentShowView.getDragHandle(view).getRight();
			int rr = v.getRight();
			int b = v.getBottom() + changeHeight;
			if (ContentShowView.isTouching(view)){
				// Moves of 5 pixels or less are not applied, so a shaky tap still counts as a tap;
				// for example, rawY going from 300 to 304 leaves moved false.
				if (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5){
					// Clamp at the top: the pair cannot go above 0 and keeps its height.
					if (t < 0){
						t = 0;
						b = 0 + v.getHeight();
					}
					// Clamp at the bottom: with maxBottom 800 and height 60, b becomes 800 and t
					// becomes 740.
					if (b > ContentShowView.getMaxBottom(view)){
						b = ContentShowView.getMaxBottom(view);
						t = b - v.getHeight();
					}
					v.layout(lr, t, rr, b);
					ContentShowView.getDragHandle(view).layout(l, t, r, b);
					// Last Y advances only when a move is applied, so small steps add up until
					// together they pass 5 pixels.
					ContentShowView.setLastY(view, (int) event.getRawY());
					ContentShowView.setMoved(view, true);
				}
			}
			break;
		}
		return false;
	}
}
