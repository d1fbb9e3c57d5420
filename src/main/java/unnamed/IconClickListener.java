package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener
{
	private IconLoadTask task;

	IconClickListener(IconLoadTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(View v)
	{
		// With an empty list this does nothing. Otherwise the first item launches, the queued hide
		// runnable is removed and the root is hidden.
		if (task.items.size() > 0)
		{
			ActionLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
			task.activity.handler.removeCallbacks(HtmlModeActivity.getHideHintRunnable(task.activity));
			HtmlModeActivity.getRootLayout(task.activity).setVisibility(View.GONE);
		}
	}
}
