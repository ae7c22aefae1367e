/*
 * Click handler for the local settings option row that opens LocalSettingsActivity with a plain
 * startActivity, so unlike the capture row no result comes back to the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	LocalSettingsClickListener(OptionListAdapter optionListAdapter) {
		adapter = optionListAdapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				LocalSettingsActivity.class);
		this.adapter.activity.startActivity(intent);
	}
}
