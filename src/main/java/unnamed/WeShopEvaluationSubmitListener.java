/*
 * On submit, hides the soft keyboard and shows a toast when the view says it cannot submit.
 * Otherwise it joins the uploaded picture IDs and hands them to WeShopEvaluationSubmitTask on a
 * new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;

/**
 * 提交评价内容
 *
 */
public final class WeShopEvaluationSubmitListener implements View.OnClickListener
{
	public WeShopEvaluationSubmitListener(WeShopEvaluationView evaluationView, ActionItem actionItem)
	{
		this.evaluationView = evaluationView;
		this.actionItem = actionItem;
	}
	
	final WeShopEvaluationView evaluationView;
	final ActionItem actionItem;
	
	@Override
	public final void onClick(View v)
	{
		WeShopEvaluationView.getInputMethodManager(this.evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getCommentInput(this.evaluationView).getWindowToken(), 0);
		if (!WeShopEvaluationView.canSubmit(this.evaluationView))
		{
			Toast.makeText(WeShopEvaluationView.getActivity(this.evaluationView), 2131165604, Toast.LENGTH_SHORT).show();
		}
		else
		{
			String picIds = "";
			// Takes the first picture of each upload result and ends every ID with a comma, e.g.
			// IDs 7 and 9 give "7,9,"; no uploads give "".
			for (int i = 0; i < WeShopEvaluationView.getUploadedPics(this.evaluationView).size(); i++)
			{
				picIds += ((UploadedPic)((PicUploadResult)WeShopEvaluationView.getUploadedPics(this.evaluationView).get(i)).pics.get(0)).picId + ",";
			}

			// The task posts its outcome back through the view's UI handler rather than touching
			// views from this thread.
			new Thread(new WeShopEvaluationSubmitTask(this, picIds)).start();
		}
	}
}
