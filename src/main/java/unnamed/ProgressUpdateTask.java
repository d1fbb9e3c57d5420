/*
 * Runs on the scheduler each second and only posts a ProgressUpdater to the media activity's
 * handler, so view changes happen on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2955519.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable
{
	final PlayerPreparedListener preparedListener;

	ProgressUpdateTask(PlayerPreparedListener listener)
	{
		preparedListener = listener;
	}
	
	@Override
	public final void run()
	{
		MediaPlayerActivity.getHandler(preparedListener.activity).post(new ProgressUpdater(this));
	}
}
