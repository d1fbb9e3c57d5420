/*
 * Runs on the view's handler when an action returned an unsuccessful response. It lets the view
 * display that response and then marks the view completed.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ActionView;

final class ActionFailureRunnable implements Runnable {
	/**
	* 包装的动作返回对象
	*/
	private ActionResponse result;
	/**
	* 所属的任务
	*/
	private ActionTask parent;
	
	ActionFailureRunnable(
		ActionTask parent,
		ActionResponse result) {
		this.parent = parent;
		this.result = result;
	}
	public final void run() {
		this.parent.view.showResponse(result);
		ActionView.setCompleted(this.parent.view,true);
	}
}
