/*
 * Toggles playback on click. A playing player is paused and its button shows the play icon.
 * Otherwise playback starts and the button shows the pause icon. The icon always shows what the
 * next click will do.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.MediaPlayerActivity;
import cn.ralrotra.client2955519.R;

public final class PlayPauseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;
	
	public PlayPauseClickListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (MediaPlayerActivity.getPlayer(activity).isPlaying())
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		} 
		else
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
