/*
 * After each edit, updates the remaining-characters label by putting 140 minus the text length in
 * place of "#" in a string resource.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

/**
 * 评价输入框的监听事件
 * 
 *
 */
public final class WeShopEvaluationTextWatcher implements TextWatcher
{
	private WeShopEvaluationView evaluationView;

	public WeShopEvaluationTextWatcher(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		// The count goes negative past 140 characters, so 150 characters show -10.
		int length = 140 - s.length();
		WeShopEvaluationView.getRemainTextView(this.evaluationView).setText(WeShopEvaluationView.getActivity(this.evaluationView).getString(2131165614).replace("#", String.valueOf(length)));
	}
}
