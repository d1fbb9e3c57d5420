/*
 * Lists coupons for the order cart, one text row per CouponItem. The constructor keeps the
 * caller's list by reference, so getCount and getItem read it directly on each call. A row's
 * position also serves as its item id. getView reuses the holder stored in a recycled row's tag
 * and sets the row text from the coupon's type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartDiscountAdapter extends BaseAdapter
{
  private WeShopOrderCartView view;
  private Context context;
  private LayoutInflater inflater;
  private ArrayList items;

  public CartDiscountAdapter(WeShopOrderCartView paramWeShopOrderCartView, Context paramContext, ArrayList<CouponItem> paramArrayList)
  {
    this.view = paramWeShopOrderCartView;
    this.context = paramContext;
    this.items = paramArrayList;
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
    CartDiscountViewHolder localCartDiscountViewHolder;
    // A new row is inflated only when no recycled view is offered. Its holder is stored as the tag
    // so later binds can fetch it back.
    if (paramView == null)
    {
      localCartDiscountViewHolder = new CartDiscountViewHolder(this.view);
      paramView = this.inflater.inflate(2130903075, null);
      localCartDiscountViewHolder.text = ((TextView)paramView.findViewById(2131361976));
      paramView.setTag(localCartDiscountViewHolder);
    }
    else
    {
      localCartDiscountViewHolder = (CartDiscountViewHolder)paramView.getTag();
    }
    localCartDiscountViewHolder.text = ((TextView)paramView.findViewById(2131361976));
    // Type 1 fills a format string with the minimum amount, then the amount: minAmount "100" and
    // amount "10" are passed as ("100", "10"). Type 3 passes the amount alone, and type 0 uses a
    // fixed string. Any other type sets no text, so a recycled row keeps what it showed before.
    if (localCouponItem.type == 1)
      localCartDiscountViewHolder.text.setText(String.format(this.view.getResources().getString(2131165673), new Object[] { localCouponItem.minAmount.value, localCouponItem.amount.value }));
    else if (localCouponItem.type == 3)
      localCartDiscountViewHolder.text.setText(String.format(this.view.getResources().getString(2131165674), new Object[] { localCouponItem.amount.value }));
    else if (localCouponItem.type == 0)
      localCartDiscountViewHolder.text.setText(this.context.getResources().getString(2131165677));
    return paramView;
  }
}
