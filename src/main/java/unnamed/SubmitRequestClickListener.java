/*
 * Click handler that sets the user-info view's action type to 241. It then launches a bare action
 * item of type 241 through ActionLauncher from the view's activity, with no other fields set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class SubmitRequestClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public SubmitRequestClickListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    final public void onClick(View v) {
        ActionItem submitRequest = new ActionItem();
        submitRequest.type = 241;
        WeShopUserInfoView.setActionType(userInfoView, 241);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), submitRequest, null);
    }
}
