/*
 * Gives a weibo list row touch feedback by changing its background colour; the adapter passed to
 * the constructor is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;

final class ListTouchListener implements android.view.View.OnTouchListener {
	ListTouchListener(WeiboListAdapter weiboListAdapter) {
	}

	// highlights the row while it is pressed
	@Override
	public final boolean onTouch(View v, MotionEvent motionevent) {
		// ACTION_MOVE keeps whatever colour is set, so the row stays highlighted while the finger
		// slides. UP, CANCEL and every other action restore listcolor1.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (motionevent.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		// The event is never consumed, so the row's click listener still receives the tap.
		return false;
	}
}
