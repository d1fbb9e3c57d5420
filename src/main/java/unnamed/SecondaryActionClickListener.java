/*
 * Click listener for the secondary section; it launches the secondary action stored on the page
 * view, read at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class SecondaryActionClickListener implements View.OnClickListener
{
    private BindContentTask task;

    SecondaryActionClickListener(BindContentTask bindTask)
    {
        this.task = bindTask;
    }

    public final void onClick(View view)
    {
        ActionLauncher.launch(this.task.activity, CommodityDetailPageView.getSecondaryAction(this.task.pageView), null);
    }
}
