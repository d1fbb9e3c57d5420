package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.view.WeShopCartView;

/**
 * Fetches the cart off the UI. A successful response is stored before the views are updated from
 * it.
 */
public final class WeShopCartLoadTask implements Runnable {
	private WeShopCartView cartView;

	public WeShopCartLoadTask(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void run() {
		try {
			final CartResponse response = Logger.getShopCart(WeShopCartView
					.getActivity(cartView));
			if (response.status.success) {
				WeShopCartView.setResponse(cartView, response);
				WeShopCartView.updateViews(cartView);
			} else {
				// On failure the server message is shown on the UI thread, with a button bound to a
				// CartRetryListener that holds this task.
				WeShopCartView.getHandler(cartView).post(new Runnable() {
					public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						WeShopCartView.getActivity(cartView));
				builder.setIcon(2130837672).setTitle(
						2131165224).setMessage(
						response.status.message).setNeutralButton(
						2131165225, new CartRetryListener(WeShopCartLoadTask.this))
						.show();
					}
				});
			}
		} catch (Exception e) {
			// Any exception, a null response included, is only printed and no dialog appears.
			e.printStackTrace();
		}
	}
}
