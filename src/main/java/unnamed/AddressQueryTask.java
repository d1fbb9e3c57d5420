package unnamed;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

/**
 * Queries the price for the stored buy count and new receiver off the UI thread. A failed request
 * is logged and forgets the stored area, so the next pick of a receiver queries again.
 */
final class AddressQueryTask implements Runnable {
	final AddressResultListener listener;
	AddressQueryTask(AddressResultListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		try {
			OrderSubmitResult3 result = Logger.queryPrice(
					WeShopOrderSubmitView.getActivity(this.listener.submitView), 
					WeShopOrderSubmitView.getBuyItem(this.listener.submitView).itemCode, 
					WeShopOrderSubmitView.getBuyCount(this.listener.submitView), 
					WeShopOrderSubmitView.getReceiverId(this.listener.submitView), 
					WeShopOrderSubmitView.getBuyItem(this.listener.submitView).skuId,
					WeShopOrderSubmitView.getCouponId(this.listener.submitView));
			// Applied through the handler, so view updates happen on its thread.
			WeShopOrderSubmitView.getHandler(this.listener.submitView).post(new OrderSubmitUpdateTask(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderSubmitView.setAreaId(this.listener.submitView, -1);
		}
	}
	
}
