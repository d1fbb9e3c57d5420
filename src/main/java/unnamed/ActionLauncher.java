package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.CListGMapView;

/**
 * 打开动作项目对应的界面，以及显示请求的结果信息
 */
public final class ActionLauncher {

	/**
	 * 按 item.type 打开界面；界面由 BaseActivity 按 extra "ActionItem" 建立
	 */
	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		switch (item.type) {
		case 1101:
			new CouponListTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 1102:
			new ItemFavListTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 1106:
			context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", item));
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		if (innerItem != null) {
			intent.putExtra("InnerItem", innerItem);
		}
		context.startActivity(intent);
	}

	/**
	 * 显示服务器返回（status）或本地的提示信息
	 */
	public static void showMessage(Activity activity, String message, ActionResponse status) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
