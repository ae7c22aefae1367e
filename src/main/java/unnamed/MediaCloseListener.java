/*
 * Close button handler for the media player screen that only finishes the activity it was given.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {

	private MediaPlayerActivity activity ;

	public MediaCloseListener(MediaPlayerActivity parent) {
		activity = parent ;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
