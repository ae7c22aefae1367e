/*
 * On click, fills a fresh ActionItem with fixed values, titled by the option string and marked
 * local. It hands the item to ActionLauncher.startAction with the adapter's activity and a null
 * third argument.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnonix.jiuyuan.client1907429.R;

final class OptionsClickListener implements OnClickListener {
	private OptionListAdapter host;
	OptionsClickListener(OptionListAdapter adapter) {
		host = adapter;
	}
	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionId = 700;
		item.title = host.activity.getString(R.string.option);
		item.zid = 0;
		item.actionType = 3;
		item.sourceId = "3";
		item.isLocal = true;

		ActionLauncher.startAction(host.activity, item, null);
	}
}
