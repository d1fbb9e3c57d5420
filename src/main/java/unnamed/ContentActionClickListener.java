/*
 * Click listener for the main action button; it reads the main action from the page view at click
 * time, so it uses whatever setMainAction stored last.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class ContentActionClickListener implements View.OnClickListener
{
    private BindContentTask task;

    ContentActionClickListener(BindContentTask bindTask)
    {
        this.task = bindTask;
    }

    public final void onClick(View view)
    {
        ActionLauncher.launch(this.task.activity, CommodityDetailPageView.getMainAction(this.task.pageView), null);
    }
}
