package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

/**
 * When the panel is collapsed, a click shows it, turns the arrow and runs the slide task. Otherwise
 * a logged-in user gets action 230 with the goods URL, SKU and buy count.
 */
public final class BuyNowClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view;
	
	public BuyNowClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		boolean collapsed = WeShopDetailPageView.isPanelCollapsed(view);
		if (collapsed) {
			WeShopDetailPageView.getInfoPanel(view).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11, so older devices leave the arrow as it is.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(view).setRotation(180);
			}
			WeShopDetailSlideTask slideUp = new WeShopDetailSlideTask(view);
			// The first value is the panel's absolute height and the second, 15, is passed as
			// given.
			Integer[] times = new Integer[2];
			times[0] = Math.abs(WeShopDetailPageView.getInfoPanel(view).getHeight());
			times[1] = 15;
			slideUp.execute(times);
		} else {
			// Without a login the tap does nothing more here.
			if (ImageUtils.checkLogin(WeShopDetailPageView.getActivity(view))) {
				// Parameters are appended with "&", so the goods URL must already hold a query,
				// giving for example "...&SkuID=7&BuyCount=2".
				String params = WeShopDetailPageView.getGoodsInfo(view).detailUrl +
					"&SkuID=" + WeShopDetailPageView.getSkuId(view) +
					"&BuyCount=" + WeShopDetailPageView.getQuantityPicker(view).getValue();
				ActionItem item = new ActionItem();
				// Type 230 takes the whole query string in actionParam.
				item.type = 230;
				item.actionParam = params;
				ActionLauncher.launch(WeShopDetailPageView.getActivity(view), item, null);
			}
		}
	}
	
}
