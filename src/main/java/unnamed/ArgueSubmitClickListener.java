/*
 * Click handler for the argue submit button. It shows the activity's progress dialog, then starts
 * ArgueSubmitTask on a new thread. That task reads the activity through this object's field and
 * dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.WeShopArgueActivity;

/**
 * 维权Activity提交按钮事件响应
 */
public final class ArgueSubmitClickListener implements View.OnClickListener
{
    final WeShopArgueActivity activity;

    public ArgueSubmitClickListener(WeShopArgueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        WeShopArgueActivity.getProgressDialog(activity).show();
        new Thread(new ArgueSubmitTask(this)).start();
    }
}
