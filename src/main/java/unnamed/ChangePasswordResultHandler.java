/*
 * Runnable that shows a given message, with no status attached, through the activity reached via
 * owner.owner.owner.
 */
package unnamed;

/**
 * 显示修改密码的结果信息
 */
final class ChangePasswordResultHandler implements Runnable {
	private ChangePasswordRunnable owner;
	private String message;

	ChangePasswordResultHandler(ChangePasswordRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		ActionLauncher.showMessage(owner.owner.owner.activity, message, null);
	}
}
