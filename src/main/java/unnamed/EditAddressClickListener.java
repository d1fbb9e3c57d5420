/*
 * When a row's name is tapped, returns that row's address to the calling activity under
 * "ReceiverInfo" with result code 10002, then finishes. Each address entry is cast to Serializable
 * at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class EditAddressClickListener implements View.OnClickListener
{
    private ReceiverAddressAdapter adapter;
    private int position;

    EditAddressClickListener(ReceiverAddressAdapter paramAdapter, int paramInt)
    {
        this.adapter = paramAdapter;
        this.position = paramInt;
    }

    @Override
    public final void onClick(View paramView)
    {
        WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.view).show();
        Intent localIntent = new Intent();
        // The position was captured at bind time. If the address list changes before the click,
        // the position reaches a different entry, or throws IndexOutOfBoundsException when it is
        // past the end.
        localIntent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressResult(this.adapter.view).addresses.get(this.position));
        this.adapter.activity.setResult(10002, localIntent);
        this.adapter.activity.finish();
        WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.view).dismiss();
    }
}
