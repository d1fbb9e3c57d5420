/*
 * Background body of an ActionView. It executes the view's item action through
 * Logger.executeAction, stores the result on the view and dismisses the progress dialog. It then
 * either finishes the action directly or hands the dialog work to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ActionView;

/**
 * ActionTask 是 ActionView 的任务
 * 
 */
public final class ActionTask implements Runnable {
	
	/**
	 * 此任务所属的ActionView对象 
	 */
	final ActionView view;
	
	public ActionTask(ActionView view) {
		this.view = view;
	}
	
	public final void run() {
		// Any exception, including one from reading a missing result, still dismisses the dialog
		// and posts ActionErrorRunnable instead.
		try {
			// 执行方法并保存结果
			ActionView.setActionResult(view,
					Logger.executeAction(
										ActionView.getActivity(view),
										ActionView.getItem(view).action,
										ActionView.getItem(view).url,
										ActionView.getItem(view).params,
										ActionView.getItem(view).extra,
										ActionView.getItem(view),
										false));

			// 关闭等待窗口
			ActionView.getProgressDialog(view).dismiss();
			
			// Failure UI is posted to the handler because retries start this task on a plain
			// Thread; success finishes the action right here.
			if(ActionView.getActionResult(view).response.success == false) {
				// 执行方法失败
				view.handler.post(new ActionFailureRunnable(this, ActionView.getActionResult(view).response));
			} else {
				ActionView.finishAction(view);
				ActionView.setCompleted(view,true);
			}
		} catch (Exception e) {
			// 关闭等待窗口
			ActionView.getProgressDialog(view).dismiss();
			
			// 发生异常
			view.handler.post(new ActionErrorRunnable(this,e));
		}
	}
}
