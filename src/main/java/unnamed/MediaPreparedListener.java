/*
 * Runs once the player is prepared: it hides the cover, shows the time text, starts playback and
 * schedules a progress tick every second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

	final MediaPlayerActivity activity ;

	public MediaPreparedListener(MediaPlayerActivity parent) {
		activity = parent ;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {

		MediaPlayerActivity.getCoverImage(activity).setVisibility(View.GONE);

		MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(activity).setText("film");
		player.start();
		// The first tick comes after one second. ProgressTimerTask only posts to the activity's
		// handler, so the view updates run on the handler's thread.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000,
				TimeUnit.MILLISECONDS);

	}
}
