/*
 * Returns from the order list to the main activity when tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.main;
import cn.ralrotra.client2955519.view.WeShopMyOrderView;

//主页跳转监听器
public final class GoHomeClickListener implements android.view.View.OnClickListener {
	private WeShopMyOrderView orderView;
	
	//构造函数
	public GoHomeClickListener(WeShopMyOrderView _orderView) {
		orderView = _orderView;	
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
		// CLEAR_TOP together with SINGLE_TOP brings an existing main activity to the front and
		// closes the activities above it, instead of creating a second instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(orderView).startActivity(intent);
	}

}
