/*
 * Refreshes the elapsed and total time label and the seek bar position, but only while the video
 * is playing.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {

	private ProgressTimerTask timerTask ;

	ProgressUpdateTask(ProgressTimerTask task) {
		timerTask = task ;
	}	

	@Override
	public final void run() {

		if (MediaPlayerActivity.getVideoView(timerTask.listener.activity).isPlaying()) {
			// current is a float so the ratio below divides in floating point: 30000 of 120000 ms
			// with max 100 sets progress 25.
			final float current = MediaPlayerActivity.getVideoView(timerTask.listener.activity).getCurrentPosition();
			final int total = MediaPlayerActivity.getVideoView(timerTask.listener.activity).getDuration();
			MediaPlayerActivity.getTimeText(timerTask.listener.activity).setText(MediaPlayerActivity.formatTime((int) current) + " / "
					+ MediaPlayerActivity.formatTime(total));
			MediaPlayerActivity.getSeekBar(timerTask.listener.activity).setProgress((int) (current / total * MediaPlayerActivity.getSeekBar(timerTask.listener.activity).getMax()));
		}
	}
}
