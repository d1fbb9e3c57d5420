/*
 * Shows the network-error string on the activity three owner links up, whatever the exception, and
 * passes null as the status.
 */
package unnamed;

import cn.ralrotra.client2955519.R;

/**
 * 登录请求出错：提示网络错误
 */
final class LoginErrorHandler implements Runnable {
	private LoginRunnable owner;

	LoginErrorHandler(LoginRunnable owner, Exception e) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ActionLauncher.showMessage(owner.owner.owner.activity,
				owner.owner.owner.activity.getString(R.string.Exception_NetworkError), null);
	}
}
