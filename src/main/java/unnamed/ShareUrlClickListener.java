/*
 * Builds a share link from a fixed prefix, the SCID string resource and ".aspx". It passes that
 * link, with the app name as title, to ActionLauncher.runTaskByPair.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnonix.jiuyuan.client1907429.R;

final class ShareUrlClickListener implements OnClickListener {
	private OptionListAdapter host;
	ShareUrlClickListener(OptionListAdapter adapter) {
		this.host = adapter;
	}
	@Override
	public final void onClick(View view) {
		String url = "http://app.sharelink.example/m/s"
				+ host.activity.getString(R.string.SCID) + ".aspx";
		String title = host.activity.getString(R.string.app_name);

		ActionLauncher.runTaskByPair(host.activity, title, url);
	}
}
