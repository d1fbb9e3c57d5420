/*
 * Carries a failed save's ActionResponse to the UI thread and shows its message through the detail
 * view reached via the task's listener.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopReceiverAddressDetailView;

/**
 * 设为默认地址失败时显示服务器的信息，在界面的 handler 上运行
 */
final class AddressDetailSaveFailRunnable implements Runnable {
	private AddressDetailSaveTask task;
	private ActionResponse response;

	AddressDetailSaveFailRunnable(AddressDetailSaveTask saveTask, ActionResponse actionResponse) {
		this.task = saveTask;
		this.response = actionResponse;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressDetailView.showMessage(this.task.listener.view,
				WeShopReceiverAddressDetailView.getActivity(this.task.listener.view), this.response.message);
	}
}
