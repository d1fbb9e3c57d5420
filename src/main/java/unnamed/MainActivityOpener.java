/*
 * Returns to the main activity from the order list. CLEAR_TOP finishes activities above an
 * existing main instance, and SINGLE_TOP delivers the intent to that instance rather than creating
 * a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.main;
import cn.ralrotra.client2955519.view.WeShopMyOrderView;

public final class MainActivityOpener implements View.OnClickListener {
	private WeShopMyOrderView orderView;
	
	public MainActivityOpener(WeShopMyOrderView orderView){
		this.orderView = orderView;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(WeShopMyOrderView.getActivity(this.orderView),
				main.class);
		intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(this.orderView).startActivity(intent2);
	}
}
