package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.BaseActivity;
import unnamed.OrderData;

/**
 * 我的订单界面；这里只有 MyOrderTask 调用的成员，列表本身随订单的 issue 加入
 */
public class WeShopMyOrderView extends LinearLayout {

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, OrderData data, String hint, String actionParam) {
	}
}
