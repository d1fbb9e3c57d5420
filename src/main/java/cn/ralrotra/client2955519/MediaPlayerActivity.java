/*
 * Plays a media file from a server address built from the action item's parameter. onCreate
 * inflates the player layout into the base activity's content area and wires the seek bar,
 * play/pause and close listeners, each given this activity. It then starts preparing the player
 * asynchronously, and PlayerPreparedListener takes over when that finishes. Helper classes reach
 * the player, views, scheduler and handler through the static getters. onDestroy shuts the
 * scheduler down and releases the player.
 */
package cn.ralrotra.client2955519;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AppConfig;
import unnamed.FinishClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlayerPreparedListener;

/**
 * 播放动作项目 actionParam 所指的服务器上的媒体：播放/暂停、进度条、每秒更新的时间
 */
public class MediaPlayerActivity extends BaseActivity {

	private MediaPlayer player;
	private ImageView playButton;
	private View loadingView;
	private TextView timeView;
	private SeekBar progressBar;
	/**
	 * A single-thread scheduler shared with helper classes through getScheduler; it is shut down
	 * in onDestroy.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Bound to the thread that creates the activity, which is the main thread, so work on the
	 * scheduler thread can post view updates through it.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Removes whatever the base layout put in contentLayout before the player layout is
		// inflated into it.
		contentLayout.removeAllViews();
		getLayoutInflater().inflate(R.layout.mediaplayer, contentLayout);
		loadingView = findViewById(R.id.player_loading);
		timeView = (TextView) findViewById(R.id.player_time);
		progressBar = (SeekBar) findViewById(R.id.player_seek);
		playButton = (ImageView) findViewById(R.id.player_play);
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.player_close).setOnClickListener(new FinishClickListener(this));

		player = new MediaPlayer();
		// The listener is set before prepareAsync, so the prepared callback cannot fire before
		// there is a listener to receive it.
		player.setOnPreparedListener(new PlayerPreparedListener(this));
		try {
			player.setDataSource(AppConfig.getServerUrl(this, actionItem.actionParam));
			// Returns at once; preparation continues in the background and ends in
			// PlayerPreparedListener.
			player.prepareAsync();
		} catch (Exception e) {
			// On failure, such as a bad address, only a toast with the exception message appears
			// and the player stays unprepared.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Runs before release; by default a scheduled executor does not run periodic tasks again
		// after shutdown.
		scheduler.shutdown();
		player.release();
		super.onDestroy();
	}

	/**
	 * 毫秒数写成 分:秒，如 75000 为 "01:15"
	 */
	public static String formatTime(int ms) {
		// Minutes are not capped at 59; for example, 3725000 ms gives 3725000 / 60000 = 62 minutes
		// and 3725 % 60 = 5 seconds, so the result is "62:05".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	/**
	 * These static getters give listener classes outside this class access to the private fields.
	 */
	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity a) {
		return a.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.titleView;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity a) {
		return a.progressBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}
}
