/*
 * Touches on the shop home view close the activity's popups and collapse the drop-down. When the
 * trimmed search text is empty, the field also returns to its resting state: WRAP_CONTENT width,
 * no focus, searching cleared and the keyboard hidden.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class ShopSearchTouchListenerAlt implements View.OnTouchListener {
    private WeShopShopHomeView shopView;

    public ShopSearchTouchListenerAlt(WeShopShopHomeView shopView) {
        this.shopView = shopView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        WeShopShopHomeView.getActivity(this.shopView).hidePopups();
        WeShopShopHomeView.getDropDown(this.shopView).collapse();
        // Text made only of spaces trims to empty and triggers the collapse; any other text skips
        // it.
        if ("".equals(WeShopShopHomeView.getSearchEdit(this.shopView).getText().toString().trim())) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) WeShopShopHomeView
                    .getSearchEdit(this.shopView).getLayoutParams();
            lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.shopView).setLayoutParams(lp);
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
        // The listener never consumes the event, so the view's own touch handling still runs after
        // it.
        return false;
    }
}
