/*
 * Sends the order comment and picture IDs from a background thread. When the action item's useApi
 * is set it calls Logger.addComment; otherwise it requests the WsOrderFinish page. Either way it
 * then posts a success or error runnable to the view's UI handler, and any exception on the way is
 * reported through WeShopEvaluationExceptionRunnable.
 */
package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * 提交评价的后台线程
 * 
 *
 */
final class WeShopEvaluationSubmitTask implements Runnable
{
	WeShopEvaluationSubmitTask(WeShopEvaluationSubmitListener listener, String picIds)
	{
		this.submitListener = listener;
		// Holds the picture ID string built by the submit listener, which is comma-terminated or
		// empty.
		this.content = picIds;
	}

	final WeShopEvaluationSubmitListener submitListener;
	private String content;

	@Override
	public final void run()
	{
		try
		{
			// 如果没有输入评论内容但有图片，则赋予默认评论文字
			String orderComment = WeShopEvaluationView.getCommentInput(this.submitListener.evaluationView).getText().toString();
			// A text-only comment is sent as typed, even when empty; the default text applies only
			// when pictures are attached.
			if (orderComment.equals("") && !this.content.equals(""))
				orderComment = WeShopEvaluationView.getActivity(this.submitListener.evaluationView).getString(2131165316);

			// 根据提交方式对评论进行提交
			if (this.submitListener.actionItem.useApi)
			{
				AddCommentResult result = Logger.addComment(WeShopEvaluationView.getActivity(this.submitListener.evaluationView), 0, orderComment, 0, 0, 0, this.content, WeShopEvaluationView.getOrderParams(this.submitListener.evaluationView));
				if (!result.status.success)
				{
					WeShopEvaluationView.getUiHandler(this.submitListener.evaluationView).post(new WeShopEvaluationApiErrorRunnable(this, result));
				}
				else
				{
					WeShopEvaluationView.getUiHandler(this.submitListener.evaluationView).post(new WeShopEvaluationSuccessRunnable(this));
				}
			}
			else
			{
				BaseActivity activity = WeShopEvaluationView.getActivity(this.submitListener.evaluationView);
				String orderParams = WeShopEvaluationView.getOrderParams(this.submitListener.evaluationView);
				// The comment and picture IDs are URL-encoded, while the order parameters and
				// common parameters are appended as given.
				String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderFinish." + AppConfig.pageExtension + "?" + orderParams + "&msg="
						+ URLEncoder.encode(orderComment) + "&PicIds=" + URLEncoder.encode(this.content) + AppConfig.getCommonParams(activity);
				// The body must parse as JSON with a StatusInfo object; otherwise the call throws
				// and the catch block reports it.
				ActionResponse response = new ActionResponse(new JSONObject(HttpHelper.request(activity, url, 0, true, false)).getJSONObject("StatusInfo"));
				if (!response.success)
				{
					WeShopEvaluationView.getUiHandler(this.submitListener.evaluationView).post(new WeShopEvaluationWebErrorRunnable(this, response));
				}
				else
				{
					WeShopEvaluationView.getUiHandler(this.submitListener.evaluationView).post(new WeShopEvaluationWebSuccessRunnable(this));
				}
			}
		}
		catch (Exception ex)
		{
			// Posts to the UI handler because run executes on the thread started by the submit
			// listener.
			WeShopEvaluationView.getUiHandler(this.submitListener.evaluationView).post(new WeShopEvaluationExceptionRunnable(this, ex));
		}
	}
}
