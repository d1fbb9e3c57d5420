/*
 * On result code 60235, for any request code, clears the order list, sets the page index back to 1
 * and runs the view's load task on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.WeShopMyOrderView;

public final class OrderRefreshCallback implements ActivityResultListener {
	private WeShopMyOrderView orderView;
	
	public OrderRefreshCallback(WeShopMyOrderView orderView){
		this.orderView = orderView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == 60235) {
			WeShopMyOrderView.getOrders(this.orderView).clear();
			WeShopMyOrderView.setPageIndex(this.orderView, 1);
			new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
		}
		
	}
}
