/*
 * Click listener that hides the activity's tipLayout by setting it to GONE.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
   private BaseActivity activity;

   public HideViewClickListener(BaseActivity activity) {
	  this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.tipLayout.setVisibility(View.GONE);
   }
}
