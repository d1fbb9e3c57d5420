package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {  

		private WeShopAroundView shopAroundView;  

		public SearchEditorActionListener(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
			boolean bool = false;
			// Handles IME search (3), next (5), go (2) and done (6); any other action returns
			// false.
			if ((actionId == 3) || (actionId == 5) || (actionId == 2) || (actionId ==6)) {
				// The keyboard is hidden only while the input method is active; the search below
				// runs either way.
				if (shopAroundView.inputMethodManager.isActive()) {
					shopAroundView.inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
					if(WeShopAroundView.b(shopAroundView).getText().toString().equals("")) {
						WeShopAroundView.b(shopAroundView).setHint(0x7f070206);
						WeShopAroundView.c(shopAroundView).setVisibility(0);
					}
					WeShopAroundView.b(shopAroundView).setCursorVisible(false);
				} 

				WeShopAroundView.a(shopAroundView, WeShopAroundView.b(shopAroundView).getText().toString());
				// An empty query stops here; otherwise page 1 is reloaded into an emptied k.
				if (!WeShopAroundView.j(shopAroundView).equals("")) {
					WeShopAroundView.b(shopAroundView, 1);
					WeShopAroundView.k(shopAroundView).clear();
					WeShopAroundView.n(shopAroundView).notifyDataSetChanged();
					(new Thread(WeShopAroundView.i(shopAroundView))).start();
				}
				bool = true;
			}
			return bool;

		}
	}
