/*
 * Starts a shop search from the keyboard's action key: it hides the keyboard, restores the hint of
 * an empty box, and reloads page 1 for a non-empty keyword.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {  

		private WeShopAroundView shopAroundView;  

		public SearchEditorActionListener(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
			boolean bool = false;
			// Action ids 3, 5, 2 and 6 are EditorInfo's search, next, go and done; any other
			// action returns false and is left to the system.
			if ((actionId == 3) || (actionId == 5) || (actionId == 2) || (actionId ==6)) {
				if (shopAroundView.inputMethodManager.isActive()) {
					shopAroundView.inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
					// An empty box gets its hint back and the hint view made visible again,
					// undoing what SearchBoxClickListener hides.
					if(WeShopAroundView.getSearchEdit(shopAroundView).getText().toString().equals("")) {
						WeShopAroundView.getSearchEdit(shopAroundView).setHint(R.string.around_search_hint);
						WeShopAroundView.getHintView(shopAroundView).setVisibility(0);
					}
					WeShopAroundView.getSearchEdit(shopAroundView).setCursorVisible(false);
				} 

				// The keyword is stored even when it is empty, but only a non-empty keyword starts
				// a load.
				WeShopAroundView.setKeyword(shopAroundView, WeShopAroundView.getSearchEdit(shopAroundView).getText().toString());
				// An empty query stops here; otherwise page 1 is reloaded into emptied shops.
				if (!WeShopAroundView.getKeyword(shopAroundView).equals("")) {
					WeShopAroundView.setPage(shopAroundView, 1);
					WeShopAroundView.getShops(shopAroundView).clear();
					WeShopAroundView.getAdapter(shopAroundView).notifyDataSetChanged();
					(new Thread(WeShopAroundView.getLoadRunnable(shopAroundView))).start();
				}
				bool = true;
			}
			return bool;

		}
	}
