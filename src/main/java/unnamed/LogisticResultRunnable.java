/*
 * On success, passes the reply to WeShopLogisticView.showTraces for the view reached through the
 * query's listener; otherwise shows the server message and status on that view's activity.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopLogisticView;

/**
 * 在界面线程显示选中的包裹的物流；失败时显示服务器的信息
 */
final class LogisticResultRunnable implements Runnable {
	private LogisticQueryRunnable query;
	private LogisticData result;

	LogisticResultRunnable(LogisticQueryRunnable query, LogisticData result) {
		this.query = query;
		this.result = result;
	}

	@Override
	public final void run() {
		if (result.result.success) {
			WeShopLogisticView.showTraces(query.listener.view, result);
		} else {
			ActionLauncher.showMessage(WeShopLogisticView.getActivity(query.listener.view), result.result.message, result.result);
		}
	}
}
