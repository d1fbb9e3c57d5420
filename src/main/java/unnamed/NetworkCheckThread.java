/*
 * As a Thread, runs one check: it reads the last seen id from the app's preferences, asks CheckNew
 * for anything after it, and on a newer id stores that id and broadcasts the reply's fields to
 * this package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;

import cn.ralrotra.client2955519.CheckAlarmReceiver;
import cn.ralrotra.client2955519.R;

/**
 * 定时检查：向服务器询问上次收到的 NewLastID 之后的新内容，有新内容时发出推送广播，由 BootReceiver 显示通知
 */
public final class NetworkCheckThread extends Thread {
	private CheckAlarmReceiver receiver;
	private Context context;

	public NetworkCheckThread(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client2955519_preferences", Context.MODE_PRIVATE);
		// 0 when nothing has been stored yet.
		long lastId = prefs.getLong("NewLastID", 0);
		try {
			String url = AppConfig.getServerUrl(context, "") + "/utility/CheckNew." + AppConfig.pageExtension
					+ "?LastID=" + lastId + AppConfig.getCommonParams(context);
			JSONObject json = new JSONObject(HttpHelper.request(context, url, 0, false, true));
			// Counted once the reply parses as JSON, whatever its status.
			CheckAlarmReceiver.requestCount++;
			// Short-circuiting keeps getLong from running on a failed status. A stored 40 with a
			// returned 45 stores 45 and broadcasts; a returned 40 does nothing.
			if (new ActionResponse(json.getJSONObject("StatusInfo")).success && json.getLong("NewLastID") > lastId) {
				// Saved before the broadcast, so the next check asks after the new id even if no
				// receiver handles it.
				prefs.edit().putLong("NewLastID", json.getLong("NewLastID")).commit();
				Intent push = new Intent("android.cn.zhui.push" + context.getString(R.string.appkey));
				// setPackage limits delivery to this app's own receivers.
				push.setPackage(context.getPackageName());
				push.putExtra("SCID", json.optInt("SCID"));
				push.putExtra("SoftID", json.optInt("SoftID"));
				push.putExtra("NewLastID", json.getLong("NewLastID"));
				push.putExtra("NewContent", json.optString("NewContent"));
				push.putExtra("ZhuiType", json.optInt("ZhuiType"));
				push.putExtra("ZhuiID", json.optInt("ZhuiID"));
				context.sendBroadcast(push);
			}
		} catch (Exception e) {
			// Failures are only logged, and the stored id stays unchanged.
			Logger.debug("CheckNewService", "check failed: " + e);
		}
	}
}
