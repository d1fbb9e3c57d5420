/*
 * Shows the server's message for a rejected login on the activity three owner links up, passing
 * the status along with it.
 */
package unnamed;

/**
 * 登录被拒绝：显示服务器的回复
 */
final class LoginResultHandler implements Runnable {
	private LoginRunnable owner;
	private LoginResponse response;

	LoginResultHandler(LoginRunnable owner, LoginResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void run() {
		ActionLauncher.showMessage(owner.owner.owner.activity, response.status.message, response.status);
	}
}
