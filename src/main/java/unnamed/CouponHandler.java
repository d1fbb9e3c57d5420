/*
 * Handler that refreshes the coupon activity when a message with what 1 arrives, as the accept and
 * reject tasks send on success; other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class CouponHandler extends Handler
{
	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:
				MyCouponActivity.refresh(activity);
				break;
		}
		super.handleMessage(msg);
	}
}
