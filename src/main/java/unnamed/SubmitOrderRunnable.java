/*
 * Submits the cart as an order. It appends each non-empty seller note and each checked coupon
 * choice to the cart view's parameter strings. It sends these with the cart id, receiver id and
 * order identity, then dismisses the loading dialog. On success it sets result 10009 and opens
 * either the payment screen with the returned TIDs and pay types, or BaseActivity as action 200003
 * with buyok set. A failure status or an exception is reported through the cart view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;
import cn.ralrotra.client2955519.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class SubmitOrderRunnable implements Runnable {

	final SubmitTask submitTask;

	SubmitOrderRunnable(SubmitTask _submitTask) {
		submitTask = _submitTask;
	}

	@Override
	public final void run() {
		try {
			OrderSubmitResult2 result;
			// Each note becomes '&sellerComment_<count>=<URL-encoded note>', so the note 'a b'
			// with count 7 gives '&sellerComment_7=a+b'.
			for (int i = 0; i < submitTask.listener.cartView.sellerComments.size(); i++) {
				if (!((CartExtraInfo) submitTask.listener.cartView.sellerComments.get(i)).note.equals("")) {
					WeShopOrderCartView.appendCommentParam(submitTask.listener.cartView, "&sellerComment_"
							+ ((CartExtraInfo) submitTask.listener.cartView.sellerComments.get(Integer
									.valueOf(i))).count
							+ "="
							+ URLEncoder
									.encode(((CartExtraInfo) submitTask.listener.cartView.sellerComments
											.get(Integer.valueOf(i))).note));
				}
			}
			// Only checked selections with a chosen id other than -1 are sent, as
			// '&counponId_<itemId>=<selectedId>'; item 5 with coupon 12 gives '&counponId_5=12'.
			for (int i = 0; i < submitTask.listener.cartView.selections.size(); i++) {
				if (((CartSelection) submitTask.listener.cartView.selections.get(i)).checked
						&& ((CartSelection) submitTask.listener.cartView.selections.get(Integer
								.valueOf(i))).selectedId != -1) {
					WeShopOrderCartView.appendCouponParam(submitTask.listener.cartView,
							"&counponId_"
									+ ((CartSelection) submitTask.listener.cartView.selections.get(Integer
											.valueOf(i))).itemId
									+ "="
									+ ((CartSelection) submitTask.listener.cartView.selections.get(Integer
											.valueOf(i))).selectedId);
				}
			}
			result = new OrderSubmitResult2(HttpHelper.request(WeShopOrderCartView.getActivity(submitTask.listener.cartView),
					AppConfig.getServerUrl(WeShopOrderCartView.getActivity(submitTask.listener.cartView), "") + "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension + "?CartID="
							+ WeShopOrderCartView.getCartId(submitTask.listener.cartView) + WeShopOrderCartView.getCommentParams(submitTask.listener.cartView)
							+ WeShopOrderCartView.getCouponParams(submitTask.listener.cartView) + "&ReceiverId="
							+ WeShopOrderCartView.getReceiverId(submitTask.listener.cartView) + "&OrderIdentity="
							+ WeShopOrderCartView.getCartInfo(submitTask.listener.cartView).orderIdentity
							+ AppConfig.getCommonParams(WeShopOrderCartView.getActivity(submitTask.listener.cartView)),
					0, true, false));
			// The dialog is closed before branching, so it is gone whichever screen or message
			// follows.
			WeShopOrderCartView.getLoadingDialog(submitTask.listener.cartView).dismiss();
			if (result.status.success) {
				Intent intent = new Intent();
				// The result is set on the cart's activity before the next screen starts, so the
				// caller receives 10009 when that activity finishes.
				WeShopOrderCartView.getActivity(submitTask.listener.cartView).setResult(10009, intent);
				// needPay chooses the payment screen; both branches start their screen for a
				// result under request code 60234.
				if (result.needPay) {
					intent = new Intent(WeShopOrderCartView.getActivity(submitTask.listener.cartView), WeShopPayActivity.class);
					intent.putExtra("TIDs", result.tids);
					intent.putExtra("PayTypeList", result.payTypes);
					WeShopOrderCartView.getActivity(submitTask.listener.cartView).startActivityForResult(intent, 60234);
				} else {
					intent = new Intent(WeShopOrderCartView.getActivity(submitTask.listener.cartView), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderCartView.getActivity(submitTask.listener.cartView).startActivityForResult(intent, 60234);
				}
			} else {
				WeShopOrderCartView.getHandler(submitTask.listener.cartView).post(new SubmitResultRunnable(this, result));
			}
		} catch (Exception e) {
			// An exception closes the dialog and tells the user, on the handler's thread.
			WeShopOrderCartView.getLoadingDialog(submitTask.listener.cartView).dismiss();
			e.printStackTrace();
			WeShopOrderCartView.getHandler(submitTask.listener.cartView).post(new Runnable() { public void run() {
				WeShopOrderCartView.showMessage(submitTask.listener.cartView, WeShopOrderCartView.getActivity(submitTask.listener.cartView),
						WeShopOrderCartView.getActivity(submitTask.listener.cartView).getString(R.string.tips_connect_failed)); } });
		}
	}

}
