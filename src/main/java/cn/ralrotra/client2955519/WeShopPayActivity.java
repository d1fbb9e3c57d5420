package cn.ralrotra.client2955519;

import android.app.Activity;

/**
 * 付款界面；这里只有下单打开它所需的类，付款本身随付款的 issue 加入
 */
public class WeShopPayActivity extends Activity {
}
