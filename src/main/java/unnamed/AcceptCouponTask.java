/*
 * Asks the server to accept one coupon log entry, identified by logId, and reacts only to a
 * successful reply. When the reply's StatusInfo reports success, it sends a message with what 1 to
 * the coupon activity's handler, which CouponHandler answers by refreshing. Any failure is printed
 * and dropped, and the screen stays as it was.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class AcceptCouponTask implements Runnable
{
	private MyCouponActivity activity;
	private int logId;

	public AcceptCouponTask(MyCouponActivity activity, int logId)
	{
		this.activity = activity;
		this.logId = logId;
	}

	@Override
	public final void run()
	{
		try
		{
			Context context = MyCouponActivity.getContext(activity);
			String acceptUrl = AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + logId + AppConfig.getCommonParams(context);
			// A network error, a reply that is not JSON or a reply without StatusInfo throws here
			// and is caught below, so no message is sent.
			ActionResponse status = new ActionResponse(new JSONObject(HttpHelper.request(context, acceptUrl, 0, true, false)).getJSONObject("StatusInfo"));
			if (status.success)
			{
				Message message = new Message();
				message.what = 1;
				// The UI work happens on the handler's thread, not here.
				MyCouponActivity.getHandler(activity).sendMessage(message);
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
