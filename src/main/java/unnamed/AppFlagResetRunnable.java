package unnamed;

import cn.ralrotra.client2955519.MyApplication;

public final class AppFlagResetRunnable implements Runnable
{
	private MyApplication application;

	public AppFlagResetRunnable(MyApplication application)
	{
		this.application = application;
	}

	@Override
	public final void run()
	{
		// Clears the exit-pending flag when run; it never sets it.
		MyApplication.setExitPending(application, false);
	}
}
