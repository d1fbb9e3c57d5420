/*
 * Opens the screen for an action item by its type code. launch first handles types that start a
 * loader task or a fixed activity, returning right after each. Any other type gets an Intent
 * carrying the item as the "ActionItem" extra, aimed at an activity chosen in a second switch or
 * at BaseActivity. startAction routes two types straight to BaseActivity for a result and the rest
 * through launch. showMessage hands the display to ShowResultRunnable on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2955519.AlbumActivity;
import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.FileListActivity;
import cn.ralrotra.client2955519.ImageViewDialogActivity;
import cn.ralrotra.client2955519.MapCardActivity;
import cn.ralrotra.client2955519.MediaPlayerActivity;
import cn.ralrotra.client2955519.MyCouponActivity;
import cn.ralrotra.client2955519.PaylistActivity;
import cn.ralrotra.client2955519.PhoneGap;
import cn.ralrotra.client2955519.WeShopArgueActivity;
import cn.ralrotra.client2955519.view.CListGMapView;

import java.util.ArrayList;

/**
 * 打开动作项目对应的界面，以及显示请求的结果信息
 */
public final class ActionLauncher {

	/**
	 * 按 item.type 打开界面（类型码见 README）；其它界面由 BaseActivity 按 extra "ActionItem" 建立
	 */
	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		// Every case here returns, so these types never reach the Intent code below.
		switch (item.type) {
		case 220:
			new ItemDetailLoader(context, item, 0, innerItem, null, null).execute();
			return;
		case 261: // 网页（先显示启动广告），actionParam 为服务器上的路径
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url",
					AppConfig.getServerUrl(context, item.actionParam)));
			return;
		case 262: // 模块页面
			new ModulePageLoadTask(context, item, "", 0, innerItem, null, null).execute();
			return;
		case 1101:
			new CouponListTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 1102:
			new ItemFavListTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 1106:
			// This activity is started directly with only the ActionItem extra, so innerItem is
			// not passed to it.
			context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", item));
			return;
		case 210: // 收货地址：先取地址簿
			new AddressBookTask(context, item).execute();
			return;
		case 243: // 订单付款，actionParam 为 "TID=..&toUID=.."
			new PayTask(context, item).execute();
			return;
		case 200011: // 个人中心，actionParam 为页面
			new OpenPageTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 232: // 我的订单，actionParam 如 "FilterType=3"
			new MyOrderTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 233: // 订单详情，actionParam 如 "TID=1001"
			new OrderDetailTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 244: // 订单的物流
			new LogisticTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 280: // 附近商店，区域由服务器给出
			// The shop list task starts with an empty city list.
			new ShopListLoadTask(context, item, 0, new ArrayList<CityItem>(), 1, innerItem, null, null).execute();
			return;
		case 282: // 商城首页
			new ShopHomeLoadTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 283: // 好友动态
			new FriendDynamicLoadTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 230: // 直接购买：订单确认
			new OrderSubmitTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 250: // 购物车
			new ShopCartTask(context, item, 0, innerItem, null, null).execute();
			return;
		}
		// BaseActivity is the target for every type the next switch does not match.
		Intent intent = new Intent(context, BaseActivity.class);
		switch (item.type) {
		case 901:
			intent = new Intent(context, ImageViewDialogActivity.class);
			intent.putExtra("SourceID", item.actionParam);
			break;
		case 902:
			intent = new Intent(context, AlbumActivity.class);
			// actionParam is split on commas, so "a.jpg,b.jpg" gives two entries.
			intent.putExtra("piclist", item.actionParam.split(","));
			break;
		case 903:
			intent = new Intent(context, MediaPlayerActivity.class);
			break;
		case 904:
			intent = new Intent(context, FileListActivity.class);
			break;
		case 905:
			intent = new Intent(context, MapCardActivity.class);
			break;
		case 270: // 我的优惠券
			intent = new Intent(context, MyCouponActivity.class);
			break;
		case 234: // 订单维权，actionParam 为订单参数
			intent = new Intent(context, WeShopArgueActivity.class);
			break;
		case 235: // 支付列表
			intent = new Intent(context, PaylistActivity.class);
			break;
		}
		// Every intent from here carries the item; InnerItem is added only when given.
		intent.putExtra("ActionItem", item);
		if (innerItem != null) {
			intent.putExtra("InnerItem", innerItem);
		}
		// These two types need an Activity context, since startActivityForResult is called through
		// a cast. 60234 is the same request code startAction uses.
		if (item.type == 234 || item.type == 235) { // 维权的 60235、支付列表的 uiControl 交给打开它的界面
			((Activity) context).startActivityForResult(intent, 60234);
			return;
		}
		context.startActivity(intent);
	}

	/**
	 * 订单的动作：打开它的界面并等它的结果（请求 60234），订单界面按结果重新加载；
	 * 动作表单（303）和评价（223）由 BaseActivity 建立，其它同 launch（维权 234、支付列表 235 也等结果）
	 */
	public static void startAction(Activity activity, ActionItem item) {
		// Only 303 and 223 skip launch. For them BaseActivity is started for a result, whereas
		// launch would start it without one.
		if (item.type != 303 && item.type != 223) {
			launch(activity, item, null);
			return;
		}
		activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
	}

	/**
	 * 显示服务器返回（status）或本地的提示信息；回复带有动作时以对话框显示。可在任何线程调用
	 */
	public static void showMessage(Activity activity, String message, ActionResponse status) {
		// runOnUiThread runs the display at once when already on the UI thread and queues it from
		// any other thread.
		activity.runOnUiThread(new ShowResultRunnable(status, activity, message));
	}
}
