/*
 * Toggles video playback on each click, using the video view's isPlaying state to pick the
 * direction.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.MediaPlayerActivity;
import com.calnonix.jiuyuan.client1907429.R;

public final class MediaPlayPauseListener implements View.OnClickListener {

	private MediaPlayerActivity activity ;

	public MediaPlayPauseListener(MediaPlayerActivity parent) {
		activity = parent ;
	}

	@Override
	public final void onClick(View v) {
		if (MediaPlayerActivity.getVideoView(activity).isPlaying()) {
			// The button shows the action the next tap performs: play while paused, pause while
			// playing.
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_play);
			MediaPlayerActivity.getVideoView(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_pause);
			MediaPlayerActivity.getVideoView(activity).start();
		}
	}
}
