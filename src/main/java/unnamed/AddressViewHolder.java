/*
 * Holds the five text views of one address row, so ReceiverAddressAdapter finds them only when it
 * inflates a row.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder
{
    TextView addressView;
    TextView defaultTag;
    TextView nameView;
    TextView phoneView;
    TextView zipView;

    AddressViewHolder(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView)
    {
    }
}
