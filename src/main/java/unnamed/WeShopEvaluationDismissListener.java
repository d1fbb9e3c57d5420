/*
 * Dialog button listener that only dismisses the dialog; the evaluation view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

public final class WeShopEvaluationDismissListener implements DialogInterface.OnClickListener
{
	public WeShopEvaluationDismissListener(WeShopEvaluationView evaluationView)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
