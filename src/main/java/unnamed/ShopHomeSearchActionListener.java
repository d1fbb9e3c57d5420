/*
 * Starts a fresh search when the keyboard's search action is pressed in the shop home field. It
 * resets paging to 0, passes the typed text as keywords to the view's search, then empties the
 * field and collapses it.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopHomeSearchActionListener implements
        TextView.OnEditorActionListener {
    private WeShopShopHomeView shopView;

    public ShopHomeSearchActionListener(WeShopShopHomeView shopView) {
        this.shopView = shopView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions are ignored, and returning false in every case leaves the event
        // unconsumed, so the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            WeShopShopHomeView.setNewSearch(this.shopView, true);
            WeShopShopHomeView.setSearching(this.shopView, false);
            InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(this.shopView).getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() has to return a view here, because its window token is read
            // directly.
            imm
                    .hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.shopView)
                            .getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            WeShopShopHomeView.setCurrentPage(this.shopView, 0);
            if (!WeShopShopHomeView.getSearchEdit(this.shopView).getText().equals("")) {
                WeShopShopHomeView.setKeywords(this.shopView,
                        WeShopShopHomeView.getSearchEdit(this.shopView).getText().toString());
            } else {
                WeShopShopHomeView.setKeywords(this.shopView, "");
            }
            // The category comes from the view and the tag is empty. The keywords are read back
            // right after being stored and are reset straight after the call, so the view does not
            // keep them.
            this.shopView.searchItems(WeShopShopHomeView.getCategoryId(this.shopView), "", WeShopShopHomeView.getKeywords(this.shopView));
            WeShopShopHomeView.setKeywords(this.shopView, "");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.shopView)
                    .getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            // Clearing the text, restoring WRAP_CONTENT and disabling focus return the field to
            // its collapsed resting state.
            WeShopShopHomeView.getSearchEdit(this.shopView).setText("");
            WeShopShopHomeView.getSearchEdit(this.shopView).setLayoutParams(params);
            WeShopShopHomeView.getSearchEdit(this.shopView).setFocusable(false);
        }
        return false;
    }
}
