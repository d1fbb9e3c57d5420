/*
 * Lists coupons for the order submit view as one text row per CouponItem. The list from the
 * constructor is held, not copied, and positions double as item ids. Rows are recycled through a
 * holder kept in each view's tag. The row text is picked by coupon type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter
{
  private WeShopOrderSubmitView view;
  private Context context;
  private LayoutInflater inflater;
  private ArrayList items;

  public OrderSubmitAdapter(WeShopOrderSubmitView paramWeShopOrderSubmitView, Context paramContext, ArrayList<CouponItem> paramArrayList1)
  {
    this.view = paramWeShopOrderSubmitView;
    this.context = paramContext;
    this.items = paramArrayList1;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CouponItem localCouponItem = (CouponItem)this.items.get(paramInt);
    OrderSubmitViewHolder localOrderSubmitViewHolder;
    // Inflation and the view lookup happen only for a fresh row; recycled rows bring their holder
    // in the tag.
    if (paramView == null)
    {
      localOrderSubmitViewHolder = new OrderSubmitViewHolder(this.view);
      paramView = this.inflater.inflate(2130903075, null);
      localOrderSubmitViewHolder.text = ((TextView)paramView.findViewById(2131361976));
      paramView.setTag(localOrderSubmitViewHolder);
    }
    else
    {
      localOrderSubmitViewHolder = (OrderSubmitViewHolder)paramView.getTag();
    }
    localOrderSubmitViewHolder.text = ((TextView)paramView.findViewById(2131361976));
    // Type 1 formats a string from the submit view's resources with minimum amount then amount,
    // for example ("50", "5"). Type 3 formats with the amount only, and type 0 shows a fixed
    // string from the context's resources. Other types leave the recycled text in place.
    if (localCouponItem.type == 1)
      localOrderSubmitViewHolder.text.setText(String.format(this.view.getResources().getString(2131165673), new Object[] { localCouponItem.minAmount.value, localCouponItem.amount.value }));
    else if (localCouponItem.type == 3)
      localOrderSubmitViewHolder.text.setText(String.format(this.view.getResources().getString(2131165674), new Object[] { localCouponItem.amount.value }));
    else if (localCouponItem.type == 0)
      localOrderSubmitViewHolder.text.setText(this.context.getResources().getString(2131165677));
    return paramView;
  }
}
