/*
 * Click handler that reloads the viewer by starting a new ViewerLoadTask for its current source
 * id. Each click needs a new task, because an AsyncTask instance can execute only once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.ImageViewerActivity;

final class ReloadClickListener implements View.OnClickListener
{
	private ViewerMenuAdapter adapter;

	ReloadClickListener(ViewerMenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		ViewerLoadTask loadTask = new ViewerLoadTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity));
		loadTask.execute();
	}
}
