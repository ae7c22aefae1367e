/*
 * A click calls the activity's selectSubTab with the stored index and true, selecting that
 * sub-tab.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

public final class TabSelectClickListener implements View.OnClickListener {
   private BaseActivity activity;
   private int tabIndex;

   public TabSelectClickListener(BaseActivity activity, int tabIndex) {
  	 this.activity = activity;
     this.tabIndex = tabIndex;
   }

   public final void onClick(View view) {
	   this.activity.selectSubTab(tabIndex, true);
   }
}
