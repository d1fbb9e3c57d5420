/*
 * Click handler that closes the WeShopArgueActivity it was given, by calling its finish method on
 * every click. It keeps no other state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.WeShopArgueActivity;

/**
 * 维权Activity返回按钮事件响应
 */
public final class ArgueBackClickListener implements View.OnClickListener
{
    private WeShopArgueActivity activity;

    public ArgueBackClickListener(WeShopArgueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
