/*
 * Shows the about dialog when its view is clicked, listing the saved account name and fixed app
 * details read from string resources. It reaches the activity through the OptionListAdapter it is
 * built with. It hands the dialog buttons to AboutDismissListener and OpenAccountManagerListener,
 * and both get this listener as owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.calnonix.jiuyuan.client1907429.R;

final class AboutDialogClickListener implements OnClickListener {
	/**
	 * Package-visible so OpenAccountManagerListener can reach the activity through owner.host.
	 */
	final OptionListAdapter host;
	AboutDialogClickListener(OptionListAdapter adapter) {
		this.host = adapter;
	}
	@Override
	public final void onClick(View view) {
		// Reads the same "login" preferences file that RegisterTask writes; when no user has been
		// stored, the default "" leaves the account line empty after its colon.
		SharedPreferences loginPrefrence = host.activity
				.getSharedPreferences("login", Context.MODE_PRIVATE);
		String username = loginPrefrence.getString("username", "");
		// Each line is a label, a full-width colon and a value, and the lines are joined with
		// "\n".
		AlertDialog.Builder builder = new AlertDialog.Builder(
				host.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.about)
				.setMessage(
						host.activity
								.getString(R.string.currentaccount)
								+ "："
								+ username
								+ "\n"
								+ host.activity
										.getString(R.string.currentversion)
								+ "："
								+ host.activity
										.getString(R.string.softversionshow)
								+ "\n"
								+ host.activity
										.getString(R.string.publishedtime)
								+ "："
								+ host.activity
										.getString(R.string.softupdatetime)
								+ "\n"
								+ host.activity
										.getString(R.string.websiteaddress)
								+ "："
								+ host.activity
										.getString(R.string.WebSite)
								+ "\n"
								+ host.activity
										.getString(R.string.developby)
								+ "："
								+ host.activity
										.getString(R.string.DevelopName)
								+ "\n"
								+ host.activity
										.getString(R.string.copyrightby)
								+ "："
								+ host.activity
										.getString(R.string.CopyRight))
				.setNegativeButton(
						R.string.ensure,
						new AboutDismissListener(this));

		if (! host.activity.hideAccount) {
			// account management is offered only when the HideAccount extra is false
			builder.setPositiveButton(
					R.string.accountmanagement,
					new OpenAccountManagerListener(this));
		}
		// show() creates and displays the dialog in one step, so both buttons must be set before
		// it.
		builder.show();

	}
}
