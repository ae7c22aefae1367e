package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;

/**
 * The adapter argument is ignored.
 */
final class PressHighlightListener implements View.OnTouchListener {
	PressHighlightListener(ResultListAdapter paramResultListAdapter) {
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Press colour goes on at down and is reset on anything except move. Returning false lets
		// clicks through.
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
			paramView
					.setBackgroundColor(paramView.getResources().getColor(
							R.color.listcolor_press));
		else if (paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE)
			paramView
					.setBackgroundColor(paramView.getResources().getColor(
							R.color.listcolor1));
		return false;
	}
}
