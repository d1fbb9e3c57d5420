/*
 * Confirm handler for cancelling a payment. It sets result 1, then starts BaseActivity for result
 * with request code 60234, and finally finishes the pay activity. The intent carries an ActionItem
 * of type 200003, buyok set to false and the pay activity's toUID.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.WeShopPayActivity;

final class PayCancelConfirmClickListener implements DialogInterface.OnClickListener
{
    private PayCancelClickListener owner;

    PayCancelConfirmClickListener(PayCancelClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        owner.activity.setResult(1);
        Intent intent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.type = 200003;
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
        intent.putExtra("ActionItem", action);
        owner.activity.startActivityForResult(intent, 60234);
        owner.activity.finish();
    }
}
