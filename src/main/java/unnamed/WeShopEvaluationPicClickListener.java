/*
 * On a tap, opens picture selection in BaseActivity for a result when the evaluation view has
 * cover info, passing the first cover info and the current selection. With no cover info it posts
 * WeShopEvaluationHintRunnable to show a message instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 点击添加照片点击事件
 * 
 *
 */
public final class WeShopEvaluationPicClickListener implements View.OnClickListener
{
	public WeShopEvaluationPicClickListener(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}
	
	final WeShopEvaluationView evaluationView;
	
	@Override
	public final void onClick(View v)
	{
		if (WeShopEvaluationView.getCoverInfos(this.evaluationView).size() > 0)
		{
			Intent intent = new Intent(WeShopEvaluationView.getActivity(this.evaluationView), BaseActivity.class);
			ActionItem action = new ActionItem();
			action.type = 200007;
			intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.evaluationView).get(0));
			intent.putExtra("ActionItem", action);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.evaluationView));
			// Request code 60234 is the one WeShopEvaluationPicResultHandler accepts, together
			// with result code 50000.
			WeShopEvaluationView.getActivity(this.evaluationView).startActivityForResult(intent, 60234);
		}
		else
		{
			WeShopEvaluationView.getUiHandler(this.evaluationView).post(new WeShopEvaluationHintRunnable(this));
		}
	}
}
