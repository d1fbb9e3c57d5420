/*
 * Touch callback for the shop home view that hides the activity's popups. When the search field
 * holds only whitespace, it also returns the field to its collapsed resting state.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class SearchBoxTouchHandler implements TouchListener {
    private WeShopShopHomeView shopView;

    public SearchBoxTouchHandler(WeShopShopHomeView shopView) {
        this.shopView = shopView;
    }

    @Override
    public final void onTouched(MotionEvent event) {
        WeShopShopHomeView.getActivity(this.shopView).hidePopups();
        // Trimming means a field of spaces counts as empty; any real text leaves the field's
        // width, focus and keyboard as they are.
        if ("".equals(WeShopShopHomeView.getSearchEdit(this.shopView).getText().toString()
                .trim())) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) WeShopShopHomeView
                    .getSearchEdit(this.shopView).getLayoutParams();
            // Shrinking to WRAP_CONTENT, making the field unfocusable and clearing the searching
            // flag undo the expanded search state; the keyboard is then hidden through the field's
            // window token.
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
    }
}
