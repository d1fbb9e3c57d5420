/*
 * Dialog button handler that starts PayCheckTask on a new thread to ask the server whether the
 * order was paid. The task reads the activity and resultCode from this object and keeps the
 * dialog. PaySuccessRunnable later dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.WeShopPayActivity;

/**
 * 点击已付款确认定单的对话框
 */
public final class PayCheckDialogClickListener implements DialogInterface.OnClickListener
{
    final WeShopPayActivity activity;

    final int resultCode;

    public PayCheckDialogClickListener(WeShopPayActivity tmpactivity, int tmpresultCode)
    {
        activity = tmpactivity;
        resultCode = tmpresultCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        new Thread(new PayCheckTask(this, dialog)).start();
    }

}
