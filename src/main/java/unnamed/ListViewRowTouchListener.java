/*
 * Touch listener that paints list rows from two colour resources. It keeps no state, so one
 * instance can serve every row.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnonix.jiuyuan.client1907429.R;

/**
 * Press highlight: down shows the press color, and any action other than move restores the normal
 * color. It returns false so the click still fires.
 */
final class ListViewRowTouchListener implements OnTouchListener {
	

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}else if(event.getAction()!=MotionEvent.ACTION_MOVE){
			// UP and CANCEL both restore the colour, so a press dragged off the row or cancelled
			// by scrolling does not stay highlighted.
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		return false;
	}

}
