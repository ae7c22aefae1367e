/*
 * Gives a striped list row press feedback that matches the row's stripe color.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;

// 触摸高亮
final class TouchColorListener implements View.OnTouchListener
{
	private int position;

	TouchColorListener(CListAdapter adapter, int i)
	{
		position = i;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		// A press colors the row listcolor_press. Any event other than down or move, such as up or
		// cancel, restores the stripe color by position; for example, position 5 gets listcolor1.
		// Returning false lets click handling continue.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
		else if (motionevent.getAction() != MotionEvent.ACTION_MOVE)
			if (position % 2 == 1)
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			else
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
		return false;
	}
}
