/*
 * Forwards clicks on the menu button to the activity's menu bar, which decides what a click does.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

public final class MenuButtonClickListener implements View.OnClickListener {
   private BaseActivity activity;

   public MenuButtonClickListener(BaseActivity activity) {
	   this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.menuBar.onButtonClick();
   }
}
