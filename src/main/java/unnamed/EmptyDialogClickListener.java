/*
 * Dialog button listener whose onClick takes no action; the constructor's activity is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
   public EmptyDialogClickListener(BaseActivity activity) {
	   
   }

   public final void onClick(DialogInterface dialog, int which) {
   }
}
