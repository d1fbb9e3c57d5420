/*
 * Shows the result screen after an order or payment. setData picks the message from the "buyok"
 * extra, passes an optional "ResultCode" extra on as the activity's result, and gives the three
 * buttons listeners built with this view. The constructor only inflates the layout, so the buttons
 * stay inert until setData runs.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.FilterZeroClickListener;
import unnamed.HomeClickListener;
import unnamed.UserOrdersClickListener;

/**
 * 下单或支付结束的界面（200003）："buyok" 是否成功，"toUID" 卖家；回首页、我的订单、卖家的订单
 */
public class WeShopFinishView extends LinearLayout {

	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ws_finish, this);
	}

	public void setData(BaseActivity activity, Intent intent) {
		this.activity = activity;
		((TextView) findViewById(R.id.finish_text)).setText(intent.getBooleanExtra("buyok", false) ? R.string.finish_ok
				: R.string.finish_not_paid);
		// The result is set only when the extra is present, so without it the activity keeps
		// whatever result it already had.
		if (intent.hasExtra("ResultCode")) {
			activity.setResult(intent.getIntExtra("ResultCode", 0));
		}
		findViewById(R.id.finish_home).setOnClickListener(new HomeClickListener(this));
		findViewById(R.id.finish_orders).setOnClickListener(new FilterZeroClickListener(this));
		// A missing "toUID" gives seller id 0.
		findViewById(R.id.finish_seller_orders).setOnClickListener(new UserOrdersClickListener(this, intent.getLongExtra("toUID", 0)));
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
