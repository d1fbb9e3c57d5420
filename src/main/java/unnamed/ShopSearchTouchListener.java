/*
 * Touch listener for the shop home view that closes the activity's popups and the drop-down. If
 * the search field is blank after trimming, it also shrinks the field to WRAP_CONTENT, makes it
 * unfocusable, clears the searching flag and hides the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopSearchTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView shopView;

    public ShopSearchTouchListener(WeShopShopHomeView shopView) {
        this.shopView = shopView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        WeShopShopHomeView.getActivity(this.shopView).hidePopups();
        WeShopShopHomeView.getDropDown(this.shopView).collapse();
        // Whitespace-only text counts as blank; a field holding real text stays expanded and
        // focused, and the keyboard is left alone.
        if ("".equals(WeShopShopHomeView.getSearchEdit(this.shopView).getText().toString()
                .trim())) {
            RelativeLayout.LayoutParams lp7 = (RelativeLayout.LayoutParams) WeShopShopHomeView
                    .getSearchEdit(this.shopView).getLayoutParams();
            lp7.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.shopView).setLayoutParams(lp7);
            WeShopShopHomeView.getSearchEdit(this.shopView).setFocusable(false);
            WeShopShopHomeView.setSearching(this.shopView, false);
            InputMethodManager imm = (InputMethodManager) WeShopShopHomeView
                    .getActivity(this.shopView).getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.shopView)
                            .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the touch unconsumed, so the touched view still processes the
        // event itself.
        return false;
    }
}
