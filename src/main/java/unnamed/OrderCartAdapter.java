/*
 * Binds the order cart's product rows, choosing one of two row layouts for each product. A product
 * with a non-null name gets the short layout with name, price and an editable quantity, whose
 * edits go to CartQuantityTextWatcher. Any other product gets the full layout with spec, count,
 * unit, subtotal, tag, discount and a promotion and coupon area. Promotion and coupon lists come
 * from the cart view's promotions and coupons, keyed by the product's groupId. Binding writes the
 * chosen coupon id back through setSelectedCoupon. focusedPosition is only read here and decides
 * which quantity field takes focus after a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter
{
  /**
   * Package-visible so CartItemClickListener can reach the cart view's promotion and coupon maps
   * and its coupon dialog.
   */
  final WeShopOrderCartView view;
  private BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Replaced by the constructor's list, which is held by reference; getCount and getItem read it
   * on each call.
   */
  private ArrayList items = new ArrayList();

  // position whose quantity field requests focus when bound, -1 for none
  int focusedPosition = -1;

  public OrderCartAdapter(WeShopOrderCartView paramWeShopOrderCartView, ArrayList<CartProduct> paramArrayList, BaseActivity paramBaseActivity)
  {
    this.view = paramWeShopOrderCartView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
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

  /**
   * Each bind first makes sure the row view has the layout the product needs, because a recycled
   * view may come from a row of the other layout.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CartItemViewHolder localCartItemViewHolder;
    if (paramView == null)
    {
      View localView;
      // Products with a non-null name take the short layout and store name, price and quantity
      // views; the rest take the full layout.
      if ((((CartProduct)this.items.get(paramInt)).name != null) && (!equals(((CartProduct)this.items.get(paramInt)).name)))
      {
        localCartItemViewHolder = new CartItemViewHolder(this.view);
        localView = this.inflater.inflate(2130903203, null);
        localCartItemViewHolder.nameText = ((TextView)localView.findViewById(2131362474));
        localCartItemViewHolder.priceText = ((TextView)localView.findViewById(2131362473));
        localCartItemViewHolder.quantityInput = ((EditText)localView.findViewById(2131362475));
      }
      else
      {
        localCartItemViewHolder = new CartItemViewHolder(this.view);
        localView = this.inflater.inflate(2130903204, null);
        localCartItemViewHolder.specText = ((TextView)localView.findViewById(2131362479));
        localCartItemViewHolder.countText = ((TextView)localView.findViewById(2131362459));
        localCartItemViewHolder.unitText = ((TextView)localView.findViewById(2131362306));
        localCartItemViewHolder.subtotalText = ((TextView)localView.findViewById(2131362480));
        localView.findViewById(2131362471);
        localView.findViewById(2131362472);
        localCartItemViewHolder.discountText = ((TextView)localView.findViewById(2131362477));
        localCartItemViewHolder.tagText = ((TextView)localView.findViewById(2131362478));
        localCartItemViewHolder.promoLayout = ((LinearLayout)localView.findViewById(2131362487));
        localCartItemViewHolder.promoContainer = ((RelativeLayout)localView.findViewById(2131362484));
        localCartItemViewHolder.actionContainer = ((RelativeLayout)localView.findViewById(2131362481));
        localCartItemViewHolder.promoText = ((TextView)localView.findViewById(2131362134));
        localCartItemViewHolder.giftText = ((TextView)localView.findViewById(2131362483));
      }
      // The holder goes in the tag so that, when this view is recycled, the else branch below can
      // get it back.
      localView.setTag(localCartItemViewHolder);
      paramView = localView;
    }
    else
    {
      localCartItemViewHolder = (CartItemViewHolder)paramView.getTag();
      // The holder's filled fields show which layout the recycled view has: a short row has
      // nameText, a full row has specText. When they don't match the product, a fresh view of the
      // right layout is inflated and the recycled one is not used. For example, a named product
      // handed a full-layout view finds nameText null and gets a new short view.
      if ((((CartProduct)this.items.get(paramInt)).name != null) && (localCartItemViewHolder.nameText == null))
      {
        localCartItemViewHolder = new CartItemViewHolder(this.view);
        paramView = this.inflater.inflate(2130903203, null);
        localCartItemViewHolder.nameText = ((TextView)paramView.findViewById(2131362474));
        localCartItemViewHolder.priceText = ((TextView)paramView.findViewById(2131362473));
        localCartItemViewHolder.quantityInput = ((EditText)paramView.findViewById(2131362475));
        paramView.setTag(localCartItemViewHolder);
      }
      else if ((((CartProduct)this.items.get(paramInt)).name == null) && (localCartItemViewHolder.specText == null))
      {
        localCartItemViewHolder = new CartItemViewHolder(this.view);
        paramView = this.inflater.inflate(2130903204, null);
        localCartItemViewHolder.specText = ((TextView)paramView.findViewById(2131362479));
        localCartItemViewHolder.countText = ((TextView)paramView.findViewById(2131362459));
        localCartItemViewHolder.unitText = ((TextView)paramView.findViewById(2131362306));
        localCartItemViewHolder.subtotalText = ((TextView)paramView.findViewById(2131362480));
        paramView.findViewById(2131362471);
        paramView.findViewById(2131362472);
        localCartItemViewHolder.discountText = ((TextView)paramView.findViewById(2131362477));
        localCartItemViewHolder.tagText = ((TextView)paramView.findViewById(2131362478));
        localCartItemViewHolder.promoLayout = ((LinearLayout)paramView.findViewById(2131362487));
        localCartItemViewHolder.promoContainer = ((RelativeLayout)paramView.findViewById(2131362484));
        localCartItemViewHolder.actionContainer = ((RelativeLayout)paramView.findViewById(2131362481));
        localCartItemViewHolder.promoText = ((TextView)paramView.findViewById(2131362134));
        localCartItemViewHolder.giftText = ((TextView)paramView.findViewById(2131362483));
        paramView.setTag(localCartItemViewHolder);
      }
    }
    CartProduct localCartProduct = (CartProduct)this.items.get(paramInt);
    if ((((CartProduct)this.items.get(paramInt)).name != null) && (!equals(((CartProduct)this.items.get(paramInt)).name)))
    {
      localCartItemViewHolder.nameText.setText(localCartProduct.name);
      // The price is the cart view's currency symbol followed by two decimals, so a price of 12.5
      // shows as the symbol then 12.50.
      localCartItemViewHolder.priceText.setText(WeShopOrderCartView.getCurrencySymbol(this.view) + String.format("%.2f", new Object[] { Double.valueOf(localCartProduct.price) }));
      // The touch listener gets this position and the text watcher this product, both taken from
      // the current bind; the watcher of the row's earlier bind is taken off first.
      localCartItemViewHolder.quantityInput.setOnTouchListener(new CartQuantityTouchListener(this, paramInt));
      localCartItemViewHolder.quantityInput.removeTextChangedListener(localCartItemViewHolder.quantityWatcher);
      localCartItemViewHolder.quantityWatcher = new CartQuantityTextWatcher(this, localCartProduct);
      localCartItemViewHolder.quantityInput.addTextChangedListener(localCartItemViewHolder.quantityWatcher);
      // Focus is cleared on every bind and given back only to the row at focusedPosition, so a
      // reused input doesn't carry focus over from another product.
      localCartItemViewHolder.quantityInput.clearFocus();
      if ((this.focusedPosition != -1) && (this.focusedPosition == paramInt))
        localCartItemViewHolder.quantityInput.requestFocus();
    }
    else
    {
      localCartItemViewHolder.specText.setText(localCartProduct.spec);
      // Shows the count, then a resource string, then two spaces.
      localCartItemViewHolder.countText.setText(localCartProduct.count + this.activity.getResources().getString(2131165206) + "  ");
      localCartItemViewHolder.unitText.setText(localCartProduct.unit);
      localCartItemViewHolder.subtotalText.setText(localCartProduct.subtotal.getText());
      if (localCartProduct.hasPromotion)
      {
        localCartItemViewHolder.actionContainer.setVisibility(View.VISIBLE);
        // The gift text is the name of the group's first promotion, so a product with hasPromotion
        // set needs a non-empty promotion list for its groupId.
        localCartItemViewHolder.giftText.setText(((CartItemInfo)((ArrayList)this.view.promotions.get(Integer.valueOf(localCartProduct.groupId))).get(0)).name);
        localCartItemViewHolder.promoLayout.setVisibility(View.VISIBLE);
        int couponSelected;
        // When the group has coupons, the coupon area is shown and every coupon is scanned.
        // Otherwise the area is hidden and the row counts as having no coupon selected.
        if (((ArrayList)this.view.coupons.get(localCartProduct.groupId)).size() > 0)
        {
          localCartItemViewHolder.promoContainer.setVisibility(View.VISIBLE);
          // It becomes 1 once any coupon in the group is selected. The loop does not stop there, so
          // the last selected coupon decides the text and the selected-coupon id.
          couponSelected = 0;
          for (int n = 0; n < ((ArrayList)this.view.coupons.get(localCartProduct.groupId)).size(); n++)
          {
            CouponItem localCouponItem = (CouponItem)((ArrayList)this.view.coupons.get(localCartProduct.groupId)).get(n);
            if (localCouponItem.selected)
            {
              couponSelected = 1;
              // Types 1 and 3 hide the promotion list, show the coupon amount with a suffix for
              // that type and record the coupon's id as selected. Type 0 shows the promotion list
              // again and records -1. A selected coupon of any other type only sets the flag.
              switch (localCouponItem.type)
              {
              default:
                break;
              case 1:
                localCartItemViewHolder.promoLayout.setVisibility(View.GONE);
                localCartItemViewHolder.promoText.setText(localCouponItem.amount.value + this.activity.getResources().getString(2131165675));
                WeShopOrderCartView.setSelectedCoupon(this.view, localCouponItem.id);
                break;
              case 3:
                localCartItemViewHolder.promoLayout.setVisibility(View.GONE);
                localCartItemViewHolder.promoText.setText(localCouponItem.amount.value + this.activity.getResources().getString(2131165676));
                WeShopOrderCartView.setSelectedCoupon(this.view, localCouponItem.id);
                break;
              case 0:
                localCartItemViewHolder.promoText.setText(this.activity.getResources().getString(2131165678));
                localCartItemViewHolder.promoLayout.setVisibility(View.VISIBLE);
                this.view.showPromotions((List)this.view.promotions.get(Integer.valueOf(localCartProduct.groupId)), localCartItemViewHolder.promoLayout);
                WeShopOrderCartView.setSelectedCoupon(this.view, -1);
              }
            }
          }
        }
        else
        {
          localCartItemViewHolder.promoContainer.setVisibility(View.GONE);
          couponSelected = 0;
        }
        // With nothing selected, the text depends on the promotion count. More than one promotion
        // shows one label and lists them all; one or none shows another label. For example, two
        // promotions take the first branch.
        if (couponSelected == 0)
        {
          if (((ArrayList)this.view.promotions.get(localCartProduct.groupId)).size() > 1)
          {
            localCartItemViewHolder.promoText.setText(this.activity.getResources().getString(2131165678));
            this.view.showPromotions((List)this.view.promotions.get(Integer.valueOf(localCartProduct.groupId)), localCartItemViewHolder.promoLayout);
          }
          else
          {
            localCartItemViewHolder.promoText.setText(this.activity.getResources().getString(2131165663));
          }
        }
      }
      else
      {
        // All promotion views are hidden, so a recycled full-layout row doesn't keep the previous
        // product's promotion area.
        localCartItemViewHolder.promoLayout.setVisibility(View.GONE);
        localCartItemViewHolder.actionContainer.setVisibility(View.GONE);
        localCartItemViewHolder.promoContainer.setVisibility(View.GONE);
      }
      // Set on every bind so a tap opens the dialog for this product's group, not for the row's
      // earlier product.
      localCartItemViewHolder.promoContainer.setOnClickListener(new CartItemClickListener(this, localCartProduct));
      // A tagType or discountType of 0 hides the matching text; any other value shows the
      // product's tag or discount string.
      if (localCartProduct.tagType == 0)
      {
        localCartItemViewHolder.tagText.setVisibility(View.GONE);
      }
      else
      {
        localCartItemViewHolder.tagText.setVisibility(View.VISIBLE);
        localCartItemViewHolder.tagText.setText(localCartProduct.tag);
      }
      if (localCartProduct.discountType == 0)
      {
        localCartItemViewHolder.discountText.setVisibility(View.GONE);
      }
      else
      {
        localCartItemViewHolder.discountText.setVisibility(View.VISIBLE);
        localCartItemViewHolder.discountText.setText(localCartProduct.discount);
      }
    }
    return paramView;
  }
}
