/*
 * Runnable that hides the activity's tipLayout, so the hide can be posted to a Handler.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

public final class HideViewRunnable implements Runnable {
   private BaseActivity activity;

   public HideViewRunnable(BaseActivity activity) {
	  this.activity = activity;
   }

   public final void run() {
      this.activity.tipLayout.setVisibility(View.GONE);
   }
}
