/*
 * Click handler for an option row that starts the ZXing CaptureActivity for a result with request
 * code 0, so the adapter's activity gets the outcome in onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

final class CaptureClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	CaptureClickListener(OptionListAdapter optionListAdapter) {
		adapter = optionListAdapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				CaptureActivity.class);
		this.adapter.activity.startActivityForResult(intent, 0);
	}
}
