/*
 * Seeks the video as the user drags the seek bar.
 */
package unnamed;

import android.widget.SeekBar;

import com.calnonix.jiuyuan.client1907429.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity ;

	public MediaSeekBarListener(MediaPlayerActivity parent) {
		activity = parent ;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// Progress set in code by ProgressUpdateTask arrives with fromUser false and is ignored,
		// so the bar does not seek on every tick.
		if (fromUser) {
			// Progress is scaled to milliseconds: progress 50 with max 100 on a 120000 ms video
			// seeks to 60000.
			MediaPlayerActivity.getVideoView(activity).seekTo((int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getVideoView(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
}
