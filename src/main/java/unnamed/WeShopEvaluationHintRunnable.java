/*
 * Shows a string-resource message through the evaluation view. WeShopEvaluationPicClickListener
 * posts it when the view has no cover info to open picture selection with.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

/**
 * 向用户显示提示信息
 * 
 *
 */
final class WeShopEvaluationHintRunnable implements Runnable
{
	WeShopEvaluationHintRunnable(WeShopEvaluationPicClickListener listener)
	{
		this.clickListener = listener;
	}

	private WeShopEvaluationPicClickListener clickListener;
	
	@Override
	public final void run()
	{
		WeShopEvaluationView.showMessage(this.clickListener.evaluationView, WeShopEvaluationView.getActivity(this.clickListener.evaluationView), WeShopEvaluationView.getActivity(this.clickListener.evaluationView).getString(2131165383));
	}
}
