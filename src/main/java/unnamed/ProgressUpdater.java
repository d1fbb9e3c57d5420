/*
 * Updates the time label and progress bar from the player's position while it plays; when it is
 * paused or stopped, both stay as they are.
 */
package unnamed;

import cn.ralrotra.client2955519.MediaPlayerActivity;

final class ProgressUpdater implements Runnable
{
	private ProgressUpdateTask parentTask;

	ProgressUpdater(ProgressUpdateTask parentTask)
	{
		this.parentTask = parentTask;
	}

	@Override
	public final void run()
	{
		if (MediaPlayerActivity.getPlayer(parentTask.preparedListener.activity).isPlaying())
		{
			float currentPosition = MediaPlayerActivity.getPlayer(parentTask.preparedListener.activity).getCurrentPosition();
			int totalDuration = MediaPlayerActivity.getPlayer(parentTask.preparedListener.activity).getDuration();
			MediaPlayerActivity.getTimeView(parentTask.preparedListener.activity).setText(MediaPlayerActivity.formatTime((int)currentPosition) + " / " + MediaPlayerActivity.formatTime(totalDuration));
			// currentPosition is a float, so the division is floating point: 30000 of 120000 ms
			// with max 100 gives 25. A duration of 0 gives infinity or NaN before the int cast.
			MediaPlayerActivity.getProgressBar(parentTask.preparedListener.activity).setProgress((int)(currentPosition / totalDuration * MediaPlayerActivity.getProgressBar(parentTask.preparedListener.activity).getMax()));
		}
	}
}
