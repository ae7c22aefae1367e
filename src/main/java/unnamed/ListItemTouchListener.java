/*
 * Gives file-browser rows a pressed colour while touched and restores their alternating colour
 * afterwards.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;

final class ListItemTouchListener implements View.OnTouchListener
{
	private int position;

	ListItemTouchListener(FileListAdapter owner, int position)
	{
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// 不用设置颜色
		}
		else
		{
			// Any action other than DOWN or MOVE, such as UP or CANCEL, restores the colour using
			// the same odd/even rule as FileListAdapter.
			if (this.position % 2 == 1)
			{
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			}
			else
			{
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
