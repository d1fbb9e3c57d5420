/*
 * Runs on the pay activity's handler after the server confirms the payment. It dismisses the
 * confirmation dialog, sets result 1 and finishes the activity. It then starts BaseActivity for
 * result with request code 60234, passing an ActionItem of type 200003, buyok set to true, toUID,
 * and the listener's resultCode as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable
{
    private PayCheckTask owner;

    PaySuccessRunnable(PayCheckTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // 关闭确认对话框
        owner.dialog.dismiss();
        owner.listener.activity.setResult(1);
        owner.listener.activity.finish();
        Intent intent = new Intent(owner.listener.activity.getBaseContext(), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.type = 200003;
        intent.putExtra("buyok", true);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.listener.activity));
        intent.putExtra("ActionItem", action);
        intent.putExtra("ResultCode", owner.listener.resultCode);
        owner.listener.activity.startActivityForResult(intent, 60234);
    }
}
