/*
 * Click handler that closes the given dialog first and then refreshes the coupon activity, so the
 * list reloads once the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class CouponDismissListener implements View.OnClickListener
{
	private MyCouponActivity activity;
	private Dialog dialog;

	public CouponDismissListener(MyCouponActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
		MyCouponActivity.refresh(activity);
	}
}
