/*
 * Lists the receiver addresses held by the address-management view. Every call reads the view's
 * current address result rather than a local copy, so count and rows follow whatever result the
 * view holds. Each row binds name, phone, post code and address, and shows the default tag only
 * for the default address. The name is wired to EditAddressClickListener and the phone to
 * SelectAddressClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter
{
    /**
     * Package-visible because both click listeners use it to set results, finish, or start
     * activities.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    final WeShopReceiverAddressMgtView view;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView mgtView, BaseActivity activity)
    {
        this.view = mgtView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount()
    {
        return WeShopReceiverAddressMgtView.getAddressResult(this.view).addresses.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return WeShopReceiverAddressMgtView.getAddressResult(this.view).addresses.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        AddressViewHolder localHolder;
        // A non-null convertView is assumed to carry an AddressViewHolder tag, which holds because
        // every row inflated here gets one.
        if (paramView == null)
        {
            paramView = this.inflater.inflate(R.layout.receiver_address_item_layout, null);
            localHolder = new AddressViewHolder(this.view);
            localHolder.nameView = ((TextView)paramView.findViewById(R.id.tv_name));
            localHolder.phoneView = ((TextView)paramView.findViewById(R.id.tv_phone));
            localHolder.zipView = ((TextView)paramView.findViewById(R.id.tv_zip));
            localHolder.addressView = ((TextView)paramView.findViewById(R.id.tv_address));
            localHolder.defaultTag = ((TextView)paramView.findViewById(R.id.tv_default_tag));
            paramView.setTag(localHolder);
        } else
        {
            localHolder = (AddressViewHolder)paramView.getTag();
        }
        ReceiverInfo localInfo = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressResult(this.view).addresses.get(paramInt);
        // Both branches set visibility, so a recycled row that showed the tag for a default
        // address loses it when it shows another address.
        if (localInfo.isDefault)
            localHolder.defaultTag.setVisibility(View.VISIBLE);
        else
            localHolder.defaultTag.setVisibility(View.GONE);
        localHolder.nameView.setText(localInfo.receiverName);
        localHolder.phoneView.setText(localInfo.mobileNumber);
        localHolder.zipView.setText(localInfo.postCode);
        localHolder.addressView.setText(localInfo.address);
        // Fresh listeners on each bind carry the current position, so a recycled row acts on the
        // address it now displays.
        localHolder.nameView.setOnClickListener(new EditAddressClickListener(this, paramInt));
        localHolder.phoneView.setOnClickListener(new SelectAddressClickListener(this, paramInt));
        return paramView;
    }
}
