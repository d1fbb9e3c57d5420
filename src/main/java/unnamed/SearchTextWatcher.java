/*
 * Reloads the unfiltered shop list whenever the search text becomes empty; the two other callbacks
 * do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {  

		private WeShopAroundView shopAroundView;  

		public SearchTextWatcher(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public void onTextChanged(CharSequence cs, int i, int j, int k) {
			// Only empty text triggers anything: the keyword is cleared, the page is reset to 1
			// and the shops are emptied before a background load, so typing alone never searches.
			if (cs.length() <= 0) {
				WeShopAroundView.setKeyword(shopAroundView, "");
				WeShopAroundView.setPage(shopAroundView, 1);
				WeShopAroundView.getShops(shopAroundView).clear();
				WeShopAroundView.getAdapter(shopAroundView).notifyDataSetChanged();
				(new Thread(WeShopAroundView.getLoadRunnable(shopAroundView))).start();
			}
		}
		@Override
		public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

		}

		@Override
		public void afterTextChanged(Editable editable) {

		}
	}
