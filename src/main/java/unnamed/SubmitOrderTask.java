/*
 * Submits the order to the server off the UI thread and routes the answer. The query URL carries
 * the buy item, comment, receiver, order identity, delivery and extra order parameters, and the
 * reply is parsed as OrderSubmitResult2. On success it opens WeShopPayActivity when payment is
 * needed, or a BaseActivity page otherwise, both for result with code 60234. Failures reach the
 * user through the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;
import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable {

	final SubmitOrderClickListener clickListener;

	SubmitOrderTask(SubmitOrderClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		try {			
			// An empty comment input leaves the stored buy comment as it was rather than clearing
			// it.
			if(!WeShopOrderSubmitView.getCommentInput(this.clickListener.submitView).getText().toString().equals("")){
				WeShopOrderSubmitView.setBuyComment(this.clickListener.submitView,
						WeShopOrderSubmitView.getCommentInput(this.clickListener.submitView).getText().toString());
			}			
			// Coupon id -1 means no coupon; any other id is appended to the order parameters that
			// go into the URL below.
			if(WeShopOrderSubmitView.getCouponId(this.clickListener.submitView) != -1){
				WeShopOrderSubmitView.appendOrderParams(this.clickListener.submitView,
						(Object) ("&couponId="+WeShopOrderSubmitView.getCouponId(this.clickListener.submitView)));
			}		
			
			BaseActivity activity = WeShopOrderSubmitView.getActivity(this.clickListener.submitView);
			int buyCount = WeShopOrderSubmitView.getBuyItem(this.clickListener.submitView).buyCount;
			long itemId = WeShopOrderSubmitView.getBuyItem(this.clickListener.submitView).itemId;
			long skuId = WeShopOrderSubmitView.getBuyItem(this.clickListener.submitView).skuId;
			String comment = WeShopOrderSubmitView.getBuyComment(this.clickListener.submitView);
			long receiverId = WeShopOrderSubmitView.getReceiverId(this.clickListener.submitView);
			String orderIdentity = WeShopOrderSubmitView.getOrderInfo(this.clickListener.submitView).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliverParams(this.clickListener.submitView);
			// Only the comment is URL-encoded, using the platform default charset; the other
			// values and the order parameters are inserted as they stand.
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderSubmit." + AppConfig.pageExtension
					+ "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId=" + skuId
					+ "&BuyComment=" + URLEncoder.encode(comment) + "&ReceiverId=" + receiverId
					+ "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver
					+ WeShopOrderSubmitView.getOrderParams(this.clickListener.submitView) + AppConfig.getCommonParams(activity);
			
			// The request and parsing both run on this worker thread; an exception from either
			// ends in the catch below.
			OrderSubmitResult2 result = new OrderSubmitResult2(
					HttpHelper.request(activity, url, 0, true, false));
			// The dialog is dismissed before any outcome is handled, so every path below runs with
			// it closed.
			WeShopOrderSubmitView.getLoadingDialog(this.clickListener.submitView).dismiss();
			if (result.status.success) {
				if (result.needPay) {
					Intent intent = new Intent(
							WeShopOrderSubmitView
									.getActivity(this.clickListener.submitView),
							WeShopPayActivity.class);
					// The first seller's payee uid goes to the pay page. Sellers must hold at
					// least one entry, or get throws and the catch reports a connection failure.
					intent.putExtra("toUID",
							((SellerInfo) WeShopOrderSubmitView.getOrderInfo(this.clickListener.submitView).sellers
									.get(0)).payeeUid);
					intent.putExtra("TID", result.tid);
					intent.putExtra("PayTypeList",
							result.payTypes);
					WeShopOrderSubmitView
							.getActivity(this.clickListener.submitView)
							.startActivityForResult(intent, 60234);
				} else {
					Intent intent2 = new Intent(
							WeShopOrderSubmitView
									.getActivity(this.clickListener.submitView),
							BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					// Without payment, an ActionItem of type 200003 is sent with buyok set and the
					// first seller's user id.
					actionItem.type = 200003;
					intent2.putExtra("buyok", true);
					intent2.putExtra("toUID",
							((SellerInfo) WeShopOrderSubmitView.getOrderInfo(this.clickListener.submitView).sellers
									.get(0)).userId);
					intent2.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView
							.getActivity(this.clickListener.submitView)
							.startActivityForResult(intent2, 60234);
				}
			}else{
				// A rejected order shows the server's status message, posted to the handler
				// because this code runs off the UI thread.
				WeShopOrderSubmitView.getHandler(this.clickListener.submitView).post(new SubmitResultPoster(this, result));
			}
		} catch (Exception e) {
			WeShopOrderSubmitView.getLoadingDialog(this.clickListener.submitView).dismiss();
			e.printStackTrace();
			// A request that failed or answered nothing readable tells the user so, on the handler's thread.
			WeShopOrderSubmitView.getHandler(this.clickListener.submitView).post(new Runnable() { public void run() {
				WeShopOrderSubmitView.showMessage(clickListener.submitView, WeShopOrderSubmitView.getActivity(clickListener.submitView),
						WeShopOrderSubmitView.getActivity(clickListener.submitView).getString(R.string.tips_connect_failed)); } });
		}
	}
}
