/*
 * Touch listener that paints a pressed background on whichever view it is attached to and never
 * consumes the event. Both colours are read from resources on every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.MyGridImageTextItem;

//物件触摸监听器
	public final class GridImageTextItemTouchListener implements OnTouchListener
	{
		/**
		 * The argument is ignored. This listener keeps no state.
		 */
		public GridImageTextItemTouchListener(MyGridImageTextItem onfocus) {
		}

		/**
		 * It keeps no state, so one instance can serve any number of items.
		 */
		@Override
		public boolean onTouch(final View view, final MotionEvent ev) {
			// DOWN paints the pressed colour. UP, CANCEL and OUTSIDE restore the plain colour.
			// MOVE leaves it pressed.
			if (ev.getAction()==MotionEvent.ACTION_DOWN){
				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor_press));
			}
			else
				if ((ev.getAction()==MotionEvent.ACTION_UP)||
				(ev.getAction()==MotionEvent.ACTION_CANCEL)||
				(ev.getAction()==MotionEvent.ACTION_OUTSIDE)){
					// Other actions, such as pointer events, leave the background unchanged.
					view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
				}
			// Returning false keeps click handling active.
			return false;
		}
	}
