/*
 * Opens the phone dialer prefilled with the shop item's phone number when clicked; an empty number
 * does nothing. The intent carries FLAG_ACTIVITY_NEW_TASK and is started from the detail view's
 * host activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopAroundDetailView;

public final class ShopDialClickListener implements View.OnClickListener {
	private ShopItem info;
	private WeShopAroundDetailView view;
	public ShopDialClickListener(WeShopAroundDetailView view, ShopItem info) {
		this.view = view;
		this.info = info;
	}
	public final void onClick(View v) {
		if(!this.info.phone.equals("")) {
			Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.info.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getHostActivity(view).startActivity(intent);
		}
	}
}
