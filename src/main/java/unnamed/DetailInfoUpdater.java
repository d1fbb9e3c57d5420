/*
 * Fills a place detail screen from the view's current item: name and title, thumbnail, opening
 * hours, address, summary, phone, a web page and a discount badge. Nothing happens when no item is
 * set. Most text fields are applied only when non-empty, so an empty field leaves the label as it
 * was. Name, hours and phone instead fall back to a resource title, a fixed placeholder text or a
 * resource string. An empty url loads nothing into the web view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopAroundDetailView;

public final class DetailInfoUpdater implements Runnable {
	private WeShopAroundDetailView view;
	public DetailInfoUpdater(WeShopAroundDetailView view) {
		this.view = view;
	}
	
	public final void run() {
		// Each field is tested by calling equals on it, so once an item exists every field must be
		// non-null, or run throws NullPointerException.
		if (WeShopAroundDetailView.getItem(this.view) != null) {
			if (!WeShopAroundDetailView.getItem(this.view).name.equals("")) {
				WeShopAroundDetailView.getNameView(this.view).setText(WeShopAroundDetailView.getItem(this.view).name);
				WeShopAroundDetailView.getHostActivity(this.view).setTitleText(WeShopAroundDetailView.getItem(this.view).name, null);
			} else {
				WeShopAroundDetailView.getHostActivity(this.view).setTitle(2131165703);
			}
			if (!WeShopAroundDetailView.getItem(this.view).imageUrl.equals("")) {
				WeShopAroundDetailView.getHostActivity(this.view).imageLoader.loadImage( WeShopAroundDetailView.getHostActivity(this.view), WeShopAroundDetailView.getItem(this.view).imageUrl, WeShopAroundDetailView.getDefaultImage(this.view), WeShopAroundDetailView.getHostActivity(this.view).defaultImage, 70, 70, "", 0);
			}
			if (!WeShopAroundDetailView.getItem(this.view).openingHours.equals("")) {
				WeShopAroundDetailView.getHoursView(this.view).setText("\u8425\u4e1a\u65f6\u95f4: " + WeShopAroundDetailView.getItem(this.view).openingHours);
			} else {
				WeShopAroundDetailView.getHoursView(this.view).setText("\u8425\u4e1a\u65f6\u95f4: \u6682\u65e0");
			}
			if (!WeShopAroundDetailView.getItem(this.view).address.equals("")) {
				WeShopAroundDetailView.getAddressView(this.view).setText(WeShopAroundDetailView.getItem(this.view).address);
			}
			if (!WeShopAroundDetailView.getItem(this.view).summary.equals("")) {
				WeShopAroundDetailView.getSummaryView(this.view).setText(WeShopAroundDetailView.getItem(this.view).summary);
			}
			if (!WeShopAroundDetailView.getItem(this.view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneView(this.view).setText(WeShopAroundDetailView.getItem(this.view).phone);
			} else {
				WeShopAroundDetailView.getPhoneView(this.view).setText(2131165705);
			}
			if (!WeShopAroundDetailView.getItem(this.view).url.equals("")) {
				WeShopAroundDetailView.getWebView(this.view).loadUrl(WeShopAroundDetailView.getItem(this.view).url);
			}
			if (!WeShopAroundDetailView.getItem(this.view).extra.equals("")) {
				WeShopAroundDetailView.getExtraView(this.view).setText(WeShopAroundDetailView.getItem(this.view).extra);
			}
			// Only discount type 1 fills the badge, with a fixed label and a resource background
			// colour. Every other type hides it as INVISIBLE, which keeps its layout space, and
			// the case 1 branch doesn't touch visibility.
			switch (WeShopAroundDetailView.getItem(this.view).discountType) {
				default: {
					WeShopAroundDetailView.getDiscountView(this.view).setVisibility(View.INVISIBLE);
					break;
				}
				case 1: {
					WeShopAroundDetailView.getDiscountView(this.view).setText("\u6298");
					WeShopAroundDetailView.getDiscountView(this.view).setBackgroundColor(this.view.getResources().getColor(2131230808));
					break;
				}  
			}
		}
	}
}
