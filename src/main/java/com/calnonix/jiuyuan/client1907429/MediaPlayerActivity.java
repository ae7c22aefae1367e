/*
 * Builds a black RelativeLayout with the VideoView centred, a dark-grey cover over the whole
 * screen, a title and close bar at the top, and play/pause, seek bar and time at the bottom, then
 * sets the video URI. Playback behaviour lives in the listener classes, which get this activity
 * and reach the views, handler and scheduler through the static getters. The scheduler lives as
 * long as the activity and is shut down in onDestroy.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/** Plays the video at the intent's data URI, with a cover until it is ready, play/pause, a seek bar and close. */
public class MediaPlayerActivity extends Activity {
	private final Handler handler = new Handler();
	/**
	 * Runs tasks one at a time off the main thread; view changes from those tasks have to be
	 * posted through the handler.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private VideoView videoView;
	private View coverImage;
	private ImageView playButton;
	private SeekBar seekBar;
	private TextView timeText, titleText;

	public static View getCoverImage(MediaPlayerActivity a) { return a.coverImage; }
	public static Handler getHandler(MediaPlayerActivity a) { return a.handler; }
	public static ImageView getPlayButton(MediaPlayerActivity a) { return a.playButton; }
	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) { return a.scheduler; }
	public static SeekBar getSeekBar(MediaPlayerActivity a) { return a.seekBar; }
	public static TextView getTimeText(MediaPlayerActivity a) { return a.timeText; }
	public static TextView getTitleText(MediaPlayerActivity a) { return a.titleText; }
	public static VideoView getVideoView(MediaPlayerActivity a) { return a.videoView; }

	/** Milliseconds as m:ss. */
	public static String formatTime(int ms) {
		// 125,000 ms gives 2:05. Minutes are not capped at 60, so 3,725,000 ms gives 62:05.
		return String.format("%d:%02d", ms / 60000, ms / 1000 % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout root = new RelativeLayout(this);
		root.setBackgroundColor(Color.BLACK);
		videoView = new VideoView(this);
		videoView.setOnPreparedListener(new MediaPreparedListener(this));
		RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		center.addRule(RelativeLayout.CENTER_IN_PARENT);
		root.addView(videoView, center);
		// Added after the VideoView, so it hides the video until something makes it invisible.
		coverImage = new View(this);
		coverImage.setBackgroundColor(Color.DKGRAY);
		root.addView(coverImage, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		LinearLayout top = new LinearLayout(this), bottom = new LinearLayout(this);
		titleText = new TextView(this);
		titleText.setTextColor(Color.WHITE);
		Button close = new Button(this);
		close.setText(R.string.close);
		close.setOnClickListener(new MediaCloseListener(this));
		// Zero width with weight 1 gives the title all leftover width and pushes close to the
		// right.
		top.addView(titleText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		top.addView(close);
		root.addView(top, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		playButton = new ImageView(this);
		playButton.setImageResource(R.drawable.video_pause);
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		seekBar = new SeekBar(this);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		timeText = new TextView(this);
		timeText.setTextColor(Color.WHITE);
		// INVISIBLE keeps the time's space, so the seek bar does not resize when the time appears.
		timeText.setVisibility(View.INVISIBLE);
		bottom.addView(playButton);
		bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		bottom.addView(timeText);
		RelativeLayout.LayoutParams low = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Aligned to the bottom; the top bar needs no rule because RelativeLayout places it at the
		// top by default.
		low.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		root.addView(bottom, low);
		setContentView(root);
		// The URI is set last, after the prepared listener, so the prepared callback cannot be
		// missed.
		videoView.setVideoURI(getIntent().getData());
	}

	@Override
	protected void onDestroy() {
		// shutdownNow drops queued tasks and interrupts the running one, so no scheduled update
		// outlives the activity.
		scheduler.shutdownNow();
		super.onDestroy();
	}
}
