/*
 * Scheduled every second by MediaPreparedListener; passes the actual update to the player
 * activity's handler as a ProgressUpdateTask.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.MediaPlayerActivity;

/** Periodically updates the progress bar. */
final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener listener ;
	
	ProgressTimerTask(MediaPreparedListener parent) {
		listener = parent ;
	}

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdateTask (this));
	}
}
