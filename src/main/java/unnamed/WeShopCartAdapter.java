/*
 * Adapts the flattened cart list to rows of two kinds: an item row when an entry has a spec, and a
 * group header row when it has none. Each row keeps its views in a CartItemHolder stored as its
 * tag. A recycled row whose holder belongs to the other kind is replaced by a newly inflated one.
 * Row listeners receive this adapter and the position, and through it reach the cart view's shared
 * focus position, selected id and checked map.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class WeShopCartAdapter extends BaseAdapter {
	/**
	 * Listeners reach the cart view and the item list through this adapter.
	 */
	final WeShopCartView cartView;
	/**
	 * The constructor replaces this initial list with the caller's own list object.
	 */
	ArrayList items = new ArrayList();
	BaseActivity activity;
	private LayoutInflater inflater;

	public WeShopCartAdapter(WeShopCartView cartView,
			BaseActivity baseActivity, ArrayList arrayList) {
		this.cartView = cartView;
		activity = baseActivity;
		items = arrayList;
		inflater = LayoutInflater.from(activity);
		// Each new adapter puts a fresh checked map on the cart view, keyed 0 to size-1 and all
		// false, header rows included. For example, five entries give keys 0 to 4.
		cartView.checkedMap = new HashMap();
		for (int i = 0; i < items.size(); i++) {
			cartView.checkedMap.put(i, false);
		}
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
		// The row id is just the position, so ids change whenever the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CartItemHolder holder;
		View view = convertView;

		// A new row is inflated for the entry's kind; the holder fields of the other kind stay
		// null, and those nulls identify recycled rows below.
		if (convertView == null) {
			holder = new CartItemHolder(cartView);
			if (((CartItem) items.get(position)).spec != null) {
				convertView = inflater.inflate(R.layout.ws_cart_item, null);
				holder.subtitleText = (TextView) convertView
						.findViewById(R.id.subtitle);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.rowLayout = (LinearLayout) convertView
						.findViewById(R.id.layoutRow);
				holder.detailLayout = (LinearLayout) convertView
						.findViewById(R.id.detail_function);
				holder.arrowImage = (ImageView) convertView
						.findViewById(R.id.arrow);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.title);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.price);
				holder.oldPriceText = (TextView) convertView
						.findViewById(R.id.old_price);
				holder.countText = (TextView) convertView
						.findViewById(R.id.text_count);
				holder.oldPriceText = (TextView) convertView
						.findViewById(R.id.old_price);
				holder.statusText = (TextView) convertView
						.findViewById(R.id.status);
			} else {
				convertView = inflater.inflate(R.layout.ws_cart_group, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.group_icon);
				holder.extraText = (TextView) convertView
						.findViewById(R.id.extra_label);
			}

			convertView.setTag(holder);
			view = convertView;
		} else {
			// Only item rows set statusText and only group rows set extraText, so a null one marks
			// a holder of the other kind.
			holder = (CartItemHolder) convertView.getTag();
			// the recycled row may have been inflated for the other row type
			if (((CartItem) items.get(position)).spec != null
					&& holder.statusText == null) {
				holder = new CartItemHolder(cartView);
				// The mismatched convertView is dropped and a new row is returned instead, tagged
				// with its own holder so it can be recycled later.
				view = inflater.inflate(R.layout.ws_cart_item, null);
				holder.subtitleText = (TextView) view
						.findViewById(R.id.subtitle);
				holder.icon = (ImageView) view.findViewById(R.id.icon);
				holder.rowLayout = (LinearLayout) view
						.findViewById(R.id.layoutRow);
				holder.detailLayout = (LinearLayout) view
						.findViewById(R.id.detail_function);

				holder.arrowImage = (ImageView) view.findViewById(R.id.arrow);
				holder.titleText = (TextView) view.findViewById(R.id.title);
				holder.priceText = (TextView) view.findViewById(R.id.price);
				holder.oldPriceText = (TextView) view
						.findViewById(R.id.old_price);
				holder.countText = (TextView) view
						.findViewById(R.id.text_count);
				holder.oldPriceText = (TextView) view
						.findViewById(R.id.old_price);
				holder.statusText = (TextView) view.findViewById(R.id.status);

				view.setTag(holder);
			} else if (((CartItem) items.get(position)).spec == null
					&& holder.extraText == null) {
				holder = new CartItemHolder(cartView);
				view = inflater.inflate(R.layout.ws_cart_group, null);
				holder.icon = (ImageView) view.findViewById(R.id.group_icon);
				holder.extraText = (TextView) view
						.findViewById(R.id.extra_label);
				view.setTag(holder);
			}
		}
		CartItem item = (CartItem) items.get(position);
		if (((CartItem) items.get(position)).spec != null) {
			if (item.selected)
				holder.icon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.cart_checked));
			else
				holder.icon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.cart_unchecked));
			holder.subtitleText.setText(item.itemId + "");
			holder.titleText.setText(item.title);
			// A null or empty price hides the price view; otherwise the price string is shown as
			// given.
			if (item.price == null || "".equals(item.price))
				holder.priceText.setVisibility(View.GONE);
			else
				holder.priceText.setText(item.price);
			holder.oldPriceText.setText(item.spec.oldPrice());
			// The image URL and loader size are both 96 dp converted to pixels, with the
			// activity's default image as a placeholder; the image loads into arrowImage.
			activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, item.imageUrl,
					ImageUtils.dpToPxFloat(activity, 96.0F), ImageUtils.dpToPxFloat(activity, 96.0F)), holder.arrowImage, activity.defaultImage,
					ImageUtils.dpToPxFloat(activity, 96.0F), ImageUtils
							.dpToPxFloat(activity, 96.0F), null, 0);
			holder.countText.setVisibility(View.GONE);
			// The touch listener fires before the click, so the focus position and selected id
			// already point at this row when the click handler runs.
			holder.subtitleText
					.setOnTouchListener(new CartItemTouchListener(this,
							position));
			holder.subtitleText.setOnClickListener(new CartDetailListener(
					this, item));
			// Focus is cleared on each bind and requested only for the stored focus position, with
			// -1 meaning no row, so a recycled row does not carry focus over.
			holder.subtitleText.clearFocus();
			if (WeShopCartView.getFocusPosition(cartView) != -1
					&& WeShopCartView.getFocusPosition(cartView) == position) {
				holder.subtitleText.requestFocus();
			}
			// The row, the status text and the detail area each get their own listener; the check
			// and count listeners also receive the position.
			holder.rowLayout.setOnClickListener(new CartCheckListener(this,
					item, position));
			holder.statusText.setOnClickListener(new CartCountListener(this,
					item, position));
			holder.detailLayout.setOnClickListener(new CartDetailListener(this,
					item));
		} else {
			// Group rows show the checked or unchecked icon from the selected flag and the group
			// name, and the icon's listener receives only the position.
			if (item.selected)
				holder.icon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.cart_checked));
			else
				holder.icon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.cart_unchecked));
			holder.extraText.setText(item.groupName);
			holder.icon.setOnClickListener(new CartGroupListener(this, position));
			
		}
		// This is the replacement row when a recycled row of the wrong kind was dropped, not
		// convertView.
		return view;
	}
}
