/*
 * Starts a fresh thread for SubmitOrderRunnable each time it runs, so the calling thread does not
 * wait for the submit.
 */
package unnamed;

/**
 * 购物车结算的提交：在新线程里发 WsOrderCartSubmit
 */
final class SubmitTask implements Runnable {
	final CartSubmitClickListener listener;

	SubmitTask(CartSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		new Thread(new SubmitOrderRunnable(this)).start();
	}
}
