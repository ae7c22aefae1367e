/*
 * Posted by StartupLoader at the start of each run, it sets the launch text view to the first
 * loading string.
 */
package unnamed;

import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;

final class LaunchTextUpdater implements Runnable {
	private StartupLoader loader;

	LaunchTextUpdater(StartupLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		((TextView) loader.l.findViewById(R.id.launchtxt))
				.setText(R.string.loadingstring1);
	}

}
