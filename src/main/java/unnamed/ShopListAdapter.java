/*
 * Turns shop entries into list rows: each row's views are found once and kept in a
 * ShopItemViewHolder tag, then filled from the ShopItem at that position, read from the shared
 * shops list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.component.RoundImageView;
import cn.ralrotra.client2955519.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListAdapter extends BaseOrderAdapter {

		private WeShopAroundView shopAroundView;

		private BaseActivity activity;  

		/**
		 * This is the same object as the list passed in, so shops added or cleared elsewhere show
		 * here after a notify.
		 */
		private ArrayList shops;  

		private LayoutInflater inflater;

		@Override
		public Object getItem(int i) { 
			return shops.get(i);
		}

		ShopListAdapter(WeShopAroundView shopAroundView, BaseActivity activity, ImageLoader2 imageloader, ArrayList arraylist, ListView listview) {
			super(activity, imageloader, arraylist);
			shops = new ArrayList();
			this.shopAroundView = shopAroundView;
			this.activity = activity;
			shops = arraylist;
			inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
		}

		@Override
		public int getCount() {
			return shops.size();
		}


		@Override
		public long getItemId(int i) { 
			return i;
		}

		@Override
		protected View createItemView(int i, View view, ViewGroup viewgroup) {

			ShopItemViewHolder shopViewHolder;
			// A recycled row is reused only when its tag is a ShopItemViewHolder; otherwise a new
			// row is inflated and its holder attached.
			if (view != null && view.getTag() != null && (view.getTag() instanceof ShopItemViewHolder)) {
				shopViewHolder = (ShopItemViewHolder)view.getTag();

			} else {
				view = inflater.inflate(0x7f030086, null);
				shopViewHolder = new ShopItemViewHolder(shopAroundView);
				shopViewHolder.avatarImage = (RoundImageView)view.findViewById(0x7f0a01db);
				shopViewHolder.discountBadge = (TextView)view.findViewById(0x7f0a01ea);
				shopViewHolder.nameText = (TextView)view.findViewById(0x7f0a01dd);
				shopViewHolder.hoursText = (TextView)view.findViewById(0x7f0a01de);
				shopViewHolder.distanceText = (TextView)view.findViewById(0x7f0a01df);
				view.setTag(shopViewHolder);
			}
			ShopItem shopItem = (ShopItem)shops.get(i);
			if (shopItem != null) {

				// An empty image url, name or distance leaves that view unchanged; each of these
				// fields must be non-null, because equals is called on it.
				if (!shopItem.imageUrl.equals("")) {
					// Asks the activity's image loader for a 70 by 70 image and passes the
					// activity's defaultImage with it.
					activity.imageLoader.loadImage(activity, shopItem.imageUrl, shopViewHolder.avatarImage, activity.defaultImage, 70, 70, "", 0);
				}
				if (!shopItem.name.equals("")) {
					shopViewHolder.nameText.setText(shopItem.name);
				}
				// The hours always get the fixed prefix; an empty value is replaced by fixed
				// fallback text.
				if (!shopItem.openingHours.equals("")) {
					shopViewHolder.hoursText.setText((new StringBuilder()).append("\u8425\u4E1A\u65F6\u95F4: ").append(shopItem.openingHours).toString());
				} else {
					shopViewHolder.hoursText.setText("\u8425\u4E1A\u65F6\u95F4: \u6682\u65E0");
				}

				if (!shopItem.distance.equals("")) {
					shopViewHolder.distanceText.setText(shopItem.distance);
				}
				// Only discount type 1 shows the badge, with fixed text and color; any other type
				// makes it INVISIBLE (4), so it still takes its space.
				switch (shopItem.discountType) {
					case 1: 
						shopViewHolder.discountBadge.setVisibility(0);
						shopViewHolder.discountBadge.setText("\u6298");
						shopViewHolder.discountBadge.setBackgroundColor(shopAroundView.getResources().getColor(0x7f080058));
						break;
					default:
						shopViewHolder.discountBadge.setVisibility(4);
						break;
				}
			}
			return view;

		}

	}
