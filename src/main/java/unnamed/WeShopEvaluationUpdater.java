/*
 * Reinitialises the evaluation view with its own action item whenever a load is requested through
 * the Callback interface.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

/**
 * 更新评价的回调
 *
 */
public final class WeShopEvaluationUpdater implements Callback
{
	private WeShopEvaluationView evaluationView;

	public WeShopEvaluationUpdater(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}
	
	@Override
	public final void onLoadRequested()
	{
		WeShopEvaluationView.init(this.evaluationView, WeShopEvaluationView.getActionItem(this.evaluationView));
	}
}
