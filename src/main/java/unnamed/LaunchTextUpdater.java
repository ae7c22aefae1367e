package unnamed;

import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.R;

/**
 * Posted at load start to show the first loading string.
 */
final class LaunchTextUpdater implements Runnable {
	private StartupLoader l;

	LaunchTextUpdater(StartupLoader l) {
		this.l = l;
	}

	@Override
	public final void run() {
		((TextView) l.l.findViewById(R.id.launchtxt))
				.setText(R.string.loadingstring1);
	}

}
