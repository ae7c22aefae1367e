/*
 * Click handler for the map card's phone row that builds a tel: URI from the current map item's
 * telephone and opens the dialer with it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	private MapCardInitTask task;

	DialClickListener(MapCardInitTask mapCardInitTask) {
		task = mapCardInitTask;
	}

	@Override
	public final void onClick(View view) {
		Uri number = Uri.parse("tel:"
				+ MapCardActivity.getMapItem(task.activity).telephone);
		// ACTION_DIAL only fills in the dialer, and the user still places the call.
		Intent dialIntent = new Intent(Intent.ACTION_DIAL, number);
		task.activity.startActivity(dialIntent);
	}
}
