/*
 * Click handler for the cancel-payment button that asks for confirmation in an AlertDialog. The
 * positive button runs PayCancelConfirmClickListener, which reads the activity from this object's
 * field. The negative button has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;

/**
 * 取消支付按钮点击事件
 */
public final class PayCancelClickListener implements View.OnClickListener
{
    final WeShopPayActivity activity;

    /**
     * 构造函数，完成activity赋值
     * 
     * @param tmpactivity
     */
    public PayCancelClickListener(WeShopPayActivity tmpactivity)
    {
        activity = tmpactivity;
    }

    @Override
    public final void onClick(View v)
    {
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon_del).setTitle(R.string.confirm_memo)
                .setMessage(R.string.confirm_cancel_pay).setPositiveButton(R.string.confirm, new PayCancelConfirmClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
