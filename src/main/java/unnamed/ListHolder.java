/*
 * Deletes one favorited item. It calls the server's delete endpoint with the item id, blocking. On
 * success it posts RemoveItemTask to the UI thread. On failure it posts FavDeleteFailRunnable with
 * the server's message or a connection-failure text.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

import cn.ralrotra.client2955519.R;

/**
 * 删除一个收藏：服务器删除成功后从列表中移除这一行，失败时显示原因
 */
final class ListHolder implements Runnable {

	final FavDeleteConfirmListener owner;

	ListHolder(FavDeleteConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The adapter's context must be an Activity, or this cast throws.
		Activity activity = (Activity) owner.listener.adapter.context;
		String message;
		try {
			String url = AppConfig.getServerUrl(activity, "/weshop/item/WsItemFavDel." + AppConfig.pageExtension) + "?ItemID="
					+ owner.listener.item.id + AppConfig.getCommonParams(activity);
			// No retries and no caching. Bad JSON or a missing StatusInfo lands in the catch and
			// is reported as a connection failure.
			ActionResponse status = new ActionResponse(new JSONObject(HttpHelper.request(activity, url, 0, false, false)).getJSONObject("StatusInfo"));
			if (status.success) {
				activity.runOnUiThread(new RemoveItemTask(this));
				// Returning here skips the failure post below.
				return;
			}
			message = status.message;
		} catch (Exception e) {
			e.printStackTrace();
			message = activity.getString(R.string.tips_connect_failed);
		}
		activity.runOnUiThread(new FavDeleteFailRunnable(this, message));
	}
}
