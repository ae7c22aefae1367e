/*
 * Swaps a row's background on touch so rounded-list rows show a pressed look, choosing the
 * drawable by the row's place in the adapter's items.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnonix.jiuyuan.client1907429.R;

final class RoundItemTouchListener implements OnTouchListener {
	private OptionListAdapter host;
	private int position;
	RoundItemTouchListener(OptionListAdapter adapter, int position) {
		host = adapter;
		this.position = position;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Shape rule: a single row, being both first and last, is round; otherwise the first
			// row is top, the last is bottom and the others are center. E.g. with three items,
			// positions 0, 1 and 2 get top, center and bottom.
			if (position == 0) {
				if (position == host.items.size() - 1) {
					v.setBackgroundResource(R.drawable.roundlistview_item_round_down);
				} else {
					v.setBackgroundResource(R.drawable.roundlistview_item_top_down);
				}
			} else if (position == host.items.size() - 1) {
				v.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
			} else {
				v.setBackgroundResource(R.drawable.roundlistview_item_center_down);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// nothing to be done here.
		} else {
			// up or cancel.
			if (position == 0) {
				// Up, cancel and any other action except move restore the matching "_up" drawable,
				// using the same shape rule.
				if (position == host.items.size() - 1) {
					v.setBackgroundResource(R.drawable.roundlistview_item_round_up);
				} else {
					v.setBackgroundResource(R.drawable.roundlistview_item_top_up);
				}
			} else if (position == host.items.size() - 1) {
				v.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
			} else {
				v.setBackgroundResource(R.drawable.roundlistview_item_center_up);
			}
		}
		// Returning false leaves the event unconsumed, so the row's other listeners still receive
		// it.
		return false;
	}
}
