/*
 * Forwards every touch on a list header to the activity's menu bar without consuming it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

public final class ListHeaderTouchListener implements View.OnTouchListener {
   private BaseActivity activity;

   public ListHeaderTouchListener(BaseActivity activity) {
	   this.activity = activity;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      this.activity.menuBar.onButtonTouch();
      // Returning false leaves the event to the header's own click and scroll handling.
      return false;
   }
}
