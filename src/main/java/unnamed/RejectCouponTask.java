/*
 * Asks the server to reject one coupon log entry, identified by logId. Only when the reply's
 * StatusInfo reports success does it send a message with what 1 to the coupon activity's handler,
 * which CouponHandler answers by refreshing. Any failure is printed and dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class RejectCouponTask implements Runnable
{
	private MyCouponActivity activity;
	private int logId;

	public RejectCouponTask(MyCouponActivity activity, int logId)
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
			String rejectUrl = AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + logId + AppConfig.getCommonParams(context);
			// A network error, a reply that is not JSON or a reply without StatusInfo throws here
			// and is caught, so no message is sent.
			ActionResponse status = new ActionResponse(new JSONObject(HttpHelper.request(context, rejectUrl, 0, true, false)).getJSONObject("StatusInfo"));
			if (status.success)
			{
				Message message = new Message();
				message.what = 1;
				MyCouponActivity.getHandler(activity).sendMessage(message);
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
