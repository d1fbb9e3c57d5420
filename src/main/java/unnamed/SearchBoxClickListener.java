package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {  

		private WeShopAroundView shopAroundView;  

		public SearchBoxClickListener(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public void onClick(View view) {
			// Tapping the box shows the cursor, clears the hint and hides the hint view (GONE).
			WeShopAroundView.getSearchEdit(shopAroundView).setCursorVisible(true);
			WeShopAroundView.getSearchEdit(shopAroundView).setHint(null);
			WeShopAroundView.getHintView(shopAroundView).setVisibility(8);
		}
	}
