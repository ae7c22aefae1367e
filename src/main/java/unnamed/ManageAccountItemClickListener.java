/*
 * Opens the account screen that matches the tapped row of the account management list; row
 * positions follow the order of the label array built in ManageAccountView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnonix.jiuyuan.client1907429.ChangePasswordActivity;
import com.calnonix.jiuyuan.client1907429.ChangeUsernameActivity;
import com.calnonix.jiuyuan.client1907429.LoginActivity;
import com.calnonix.jiuyuan.client1907429.ManageAccountActivity;
import com.calnonix.jiuyuan.client1907429.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	private ManageAccountView view;

	/**
	 * The activity argument is not kept; every launch goes through the view's activity.
	 */
	ManageAccountItemClickListener(ManageAccountView manageAccountView, ManageAccountActivity manageAccountActivity) {
		view = manageAccountView;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view , int position, long id) {
		// The target class is filled in by the switch below, based on the row position.
		Intent intent = new Intent();
		switch (position) {
		case 0: // change user name
			intent.setClass(this.view.activity, ChangeUsernameActivity.class);
			break;
		case 1: // change password
			intent.setClass(this.view.activity, ChangePasswordActivity.class);
			break;
		case 2: // switch account
			intent.setClass(this.view.activity, LoginActivity.class);
			break;
		case 3: // user info
			intent.setClass(this.view.activity, UserInfoActivity.class);
			break;
		}
		// Every target gets isExtends set to true, whichever row was tapped.
		intent.putExtra("isExtends", true);
		this.view.activity.startActivity(intent);
	}
}
