/*
 * Starts order submission on a new thread under a loading dialog, but only when the order info has
 * a receiver. Without one, it shows a fixed message instead and nothing is sent.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {
	
	final WeShopOrderSubmitView submitView;	

	public SubmitOrderClickListener(WeShopOrderSubmitView submitView) {
		this.submitView = submitView;
	}

	@Override
	public void onClick(View v) {
		if(WeShopOrderSubmitView.getOrderInfo(this.submitView).receiver != null){
			WeShopOrderSubmitView.getLoadingDialog(this.submitView).show();
			new Thread(new SubmitOrderTask(this)).start();
		}else{
			WeShopOrderSubmitView.showMessage(submitView, WeShopOrderSubmitView.getActivity(this.submitView), "请填写收货地址！");
		}		
	}
}
