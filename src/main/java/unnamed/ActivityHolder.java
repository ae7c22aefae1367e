/*
 * Wraps one activity so other code can ask it to reload its menu bar through refreshActivity.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

public class ActivityHolder {
   public final BaseActivity activity;

   public ActivityHolder(BaseActivity activity) {
      this.activity = activity;
   }

   public void refreshActivity() {
      this.activity.reloadMenuBar();
   }
}
