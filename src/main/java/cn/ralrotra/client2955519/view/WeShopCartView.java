package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.BaseActivity;
import unnamed.ShopCartData;

/**
 * 购物车界面；这里只有 ShopCartTask 调用的成员，列表本身随购物车的 issue 加入
 */
public class WeShopCartView extends LinearLayout {

	public WeShopCartView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, ShopCartData data) {
	}
}
