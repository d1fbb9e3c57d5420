/*
 * Once the media is prepared, swaps the loading view for the time view, sets the title and starts
 * playback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2955519.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener
{
	final MediaPlayerActivity activity;
	
	public PlayerPreparedListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onPrepared(MediaPlayer player)
	{
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		player.start();
		
		// After a one-second delay, the progress task runs every second on the scheduler's thread
		// and posts its view updates to the activity's handler.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressUpdateTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
