/*
 * Click handler that starts OptionListActivity for a result, with request code 60234, from the
 * user-info view's activity. It marks the launch as extended and as coming from user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.OptionListActivity;
import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class OpenOptionListClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public OpenOptionListClickListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    final public void onClick(View v) {
        Intent i = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
        i.putExtra("isExtends", true);
        i.putExtra("isFromUserInfo", true);
        // The HideAccount extra is added only for "1" or "0". Any other string leaves it out, and
        // a null value throws at this equals call.
        if (WeShopUserInfoView.getHideAccount(userInfoView).equals("1")) {
            i.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccount(userInfoView).equals("0")) {
            i.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(i, 60234);
    }
}
