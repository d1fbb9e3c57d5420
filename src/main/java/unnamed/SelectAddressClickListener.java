package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * Opens BaseActivity with action type 200004 and the tapped address, under request code 60234.
 */
final class SelectAddressClickListener implements View.OnClickListener
{
    private ReceiverAddressAdapter adapter;
    private int position;

    SelectAddressClickListener(ReceiverAddressAdapter paramAdapter, int paramInt)
    {
        this.adapter = paramAdapter;
        this.position = paramInt;
    }

    @Override
    public final void onClick(View paramView)
    {
        WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.view).show();
        Intent localIntent = new Intent(this.adapter.activity, BaseActivity.class);
        localIntent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressResult(this.adapter.view).addresses.get(this.position));
        ActionItem localActionItem = new ActionItem();
        localActionItem.type = 200004;
        localIntent.putExtra("ActionItem", localActionItem);
        this.adapter.activity.startActivityForResult(localIntent, 60234);
        // startActivityForResult returns at once, so the dialog closes before the new screen has
        // done anything.
        WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.view).dismiss();
    }
}
