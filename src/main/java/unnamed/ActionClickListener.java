package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {
   private BaseActivity activity;

   public ActionClickListener(BaseActivity activity) {
	   this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.menuBar.onButtonClick();
   }
}
