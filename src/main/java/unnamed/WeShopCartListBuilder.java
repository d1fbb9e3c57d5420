/*
 * Rebuilds the cart list on the calling thread from the response stored on the cart view. With no
 * groups, or a successful response with zero groups, it shows the empty layout and hides the
 * total, pay and cart layouts. Otherwise it flattens the groups into headers followed by their
 * items, resets the total to 0.00 and binds a new adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopCartView;

import java.util.ArrayList;

public final class WeShopCartListBuilder implements Runnable {
	private WeShopCartView cartView;

	public WeShopCartListBuilder(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void run() {
		// && binds tighter than ||, so the test reads: groups are null, or the response succeeded
		// with an empty group list.
		if (WeShopCartView.getResponse(cartView).groups == null
				|| WeShopCartView.getResponse(cartView).status.success
				&& WeShopCartView.getResponse(cartView).groups.size() == 0) {
			cartView.findViewById(R.id.layoutEmpty).setVisibility(View.VISIBLE);
			cartView.findViewById(R.id.layoutTotal).setVisibility(View.GONE);
			cartView.findViewById(R.id.layoutPay).setVisibility(View.GONE);
			cartView.findViewById(R.id.layoutCart).setVisibility(View.GONE);
		} else {
			ArrayList<CartGroup> groups = WeShopCartView.getResponse(cartView).groups;
			WeShopCartView.setCartItems(cartView, new ArrayList<CartItem>());
			for (int i = 0; i < groups.size(); i++) {
				// The header entry carries only the group's id, name and info; the header is
				// skipped when the response has exactly one group.
				CartItem group = new CartItem();
				group.groupId = groups.get(i).id;
				group.groupName = groups.get(i).name;
				group.groupInfo = groups.get(i).info;
				// a single group is shown without its header row
				if(WeShopCartView.getResponse(cartView).groups.size()!= 1)
					WeShopCartView.getCartItems(cartView).add(group);
				for (int j = 0; j < groups.get(i).items.size(); j++) {
					WeShopCartView.getCartItems(cartView).add((CartItem) groups.get(i).items.get(j));
				}
			}
			WeShopCartView.getTotalText(cartView).setText("0.00");
			// Creating the adapter also resets the cart view's checked map to all false.
			WeShopCartView
					.setCurrentAdapter(new WeShopCartAdapter(cartView, WeShopCartView
							.getActivity(cartView), WeShopCartView.getCartItems(cartView)));
			WeShopCartView.getListView(cartView).setAdapter(WeShopCartView.getCurrentAdapter());
		}
	}
}
