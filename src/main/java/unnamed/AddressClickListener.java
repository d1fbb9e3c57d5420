/*
 * Handles a tap on the cart's address area. It shows the cart's loading dialog, then either opens
 * the receiver form right away on the main thread or starts a background thread that loads the
 * address book.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopOrderCartView;

public final class AddressClickListener implements android.view.View.OnClickListener {
	final WeShopOrderCartView cartView;

	public AddressClickListener(WeShopOrderCartView _cartView) {
		cartView = _cartView;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderCartView.getLoadingDialog(cartView).show();
		if (!WeShopOrderCartView.getCartInfo(cartView).hasReceiver) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem item = new ActionItem();
			// Action type 211, with IsModify false and IsFirst true, goes to BaseActivity; the
			// result comes back under request code 60234, which CartActivityResultListener checks.
			item.type = 211;
			intent.putExtra("ActionItem", item);
			WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getLoadingDialog(cartView).dismiss();
		} else {
			new Thread(new AddressLoadRunnable(this)).start();
		}
	}
}
