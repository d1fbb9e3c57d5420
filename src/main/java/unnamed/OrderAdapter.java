/*
 * Binds each loaded order group to a row of the order list. OrderListUpdater builds it with the
 * view's growing orders list, and for later pages it swaps in that list and calls
 * notifyDataSetChanged. createItemView inflates a row once and caches its widgets in an
 * OrderViewHolder tag. It fills the widgets from the group and the group's first item, and wires
 * up to two action buttons plus a row click.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderAdapter extends BaseOrderAdapter {

	/**
	 * Holds the order groups shown; OrderListUpdater reassigns this field directly before
	 * refreshing.
	 */
	ArrayList items = new ArrayList();
	BaseActivity activity;
	private LayoutInflater inflater;
	final WeShopMyOrderView orderView;

	public OrderAdapter(WeShopMyOrderView _orderView, BaseActivity _activity, ImageLoader2 _imageLoader,
			ArrayList _items) {
		super(_activity, _imageLoader, _items);
		orderView = _orderView;
		activity = _activity;
		inflater = (LayoutInflater) _activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = _items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View createItemView(int paramInt, View convertView, ViewGroup viewGroup) {
		OrderViewHolder viewHolder;
		OrderGroup orderGroup = (OrderGroup) items.get(paramInt);
		// Rows whose group is null, has no positive id or has no items are not bound, and
		// convertView is returned unchanged.
		if (orderGroup != null && orderGroup.id > 0 && orderGroup.items != null && orderGroup.items.size() > 0) {
			// A recycled view without a holder tag is not reused, so a fresh row is inflated.
			if (convertView == null || convertView.getTag() == null) {
				viewHolder = new OrderViewHolder(orderView);
				convertView = inflater.inflate(R.layout.order_group_item, null);
				viewHolder.titleText = ((TextView) convertView.findViewById(R.id.order_item_title_text));
				viewHolder.thumbImage = ((ImageView) convertView.findViewById(R.id.order_item_thumb_image));
				viewHolder.priceText = ((TextView) convertView.findViewById(R.id.order_item_price));
				viewHolder.quantityText = ((TextView) convertView.findViewById(R.id.order_item_quantity));
				viewHolder.specText = ((TextView) convertView.findViewById(R.id.order_item_spec));
				viewHolder.countText = ((TextView) convertView.findViewById(R.id.order_item_count));
				viewHolder.couponText = ((TextView) convertView.findViewById(R.id.order_item_coupon_text));
				viewHolder.discountText = ((TextView) convertView.findViewById(R.id.order_item_discount_text));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (OrderViewHolder) convertView.getTag();
			}
			viewHolder.titleText.setText(orderGroup.title);
			// The thumbnail and the quantity text both come from the first item of the group.
			activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, ((OrderItem) orderGroup.items.get(0)).imageUrl, 0, 0),
					viewHolder.thumbImage, activity.defaultImage, 0, 0, null, 0);
			viewHolder.priceText.setText(orderGroup.totalPrice);
			viewHolder.quantityText.setText(((OrderItem) orderGroup.items.get(0)).text);
			viewHolder.specText.setText(orderGroup.state);
			// The count string's '#' placeholder is replaced by the number of items, so three
			// items turn '#' into '3'.
			viewHolder.countText.setText(activity.getString(2131165605).replace("#",
					String.valueOf(orderGroup.items.size())));
			// The first action fills couponText and the second fills discountText. A group with
			// one action shows only couponText, and a group with none hides both.
			if (orderGroup.actions != null && orderGroup.actions.size() > 0) {
				viewHolder.couponText.setVisibility(View.VISIBLE);
				viewHolder.couponText.setText(((ActionItem) orderGroup.actions.get(0)).title);
				viewHolder.couponText.setOnClickListener(new FirstActionClickListener(this,
						orderGroup));
			} else {
				viewHolder.couponText.setVisibility(View.GONE);
			}
			if (orderGroup.actions != null && orderGroup.actions.size() >= 2) {
				viewHolder.discountText.setVisibility(View.VISIBLE);
				viewHolder.discountText.setText(((ActionItem) orderGroup.actions.get(1)).title);
				viewHolder.discountText.setOnClickListener(new SecondActionClickListener(this,
						orderGroup));
			} else {
				viewHolder.discountText.setVisibility(View.GONE);
			}
			// A new click listener is set on every bind, so a recycled row always opens the group
			// it now shows.
			convertView.setOnClickListener(new OrderItemClickListener(this, orderGroup));
		}
		return convertView;
	}
}
