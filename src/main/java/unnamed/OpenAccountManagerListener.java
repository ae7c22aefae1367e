/*
 * Positive button of the about dialog: it starts ManageAccountActivity from the adapter's
 * activity, with the boolean extra "isExtends" set to true. It reaches that activity through
 * owner.host, which is why AboutDialogClickListener exposes the field.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.calnonix.jiuyuan.client1907429.ManageAccountActivity;

final class OpenAccountManagerListener implements OnClickListener {
	private AboutDialogClickListener owner;
	OpenAccountManagerListener(AboutDialogClickListener listener) {
		this.owner = listener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.host.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.host.activity.startActivity(intent);
	}
}
