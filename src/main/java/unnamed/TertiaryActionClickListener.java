/*
 * Click listener for the tertiary button; it launches the tertiary action stored on the page view,
 * read at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class TertiaryActionClickListener implements View.OnClickListener
{
    private BindContentTask task;

    TertiaryActionClickListener(BindContentTask bindTask)
    {
        this.task = bindTask;
    }

    public final void onClick(View view)
    {
        ActionLauncher.launch(this.task.activity, CommodityDetailPageView.getTertiaryAction(this.task.pageView), null);
    }
}
