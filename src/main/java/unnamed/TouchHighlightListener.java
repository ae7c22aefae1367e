/*
 * Gives a list row press feedback that always restores listcolor1, whatever the row's position. It
 * returns false so click listeners still fire.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;

// 触摸高亮
final class TouchHighlightListener implements View.OnTouchListener
{
	TouchHighlightListener(CListAdapter adapter)
	{
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
		else if (motionevent.getAction() != MotionEvent.ACTION_MOVE)
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
		return false;
	}
}
