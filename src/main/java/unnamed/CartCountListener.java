/*
 * One object plays three roles for a cart row. The row click opens a number dialog, and a dialog
 * button starts a thread running this same object. run then executes twice: first on that thread
 * to send the edit, then on the cart view's handler to report the result. The answered flag tells
 * the two passes apart and is cleared for the next edit.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopCartView;

/**
 * 修改一件商品的数量，或把它从购物车删除（数量 0），成功后重新取购物车
 */
final class CartCountListener implements View.OnClickListener, DialogInterface.OnClickListener, Runnable {
	private WeShopCartAdapter adapter;
	private CartItem item;
	private int position;
	private EditText input;
	private int count;
	private ActionResponse result;
	private boolean answered;

	CartCountListener(WeShopCartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		input = new EditText(adapter.activity);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText(String.valueOf(item.count));
		new AlertDialog.Builder(adapter.activity).setTitle(item.title).setView(input)
				.setPositiveButton(R.string.confirm, this).setNeutralButton(R.string.cart_delete, this)
				.setNegativeButton(R.string.cancel, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEUTRAL) {
			// The neutral button deletes the item by sending a count of 0.
			count = 0;
		} else if (input.getText().toString().length() > 0) {
			// An empty field sends nothing; otherwise the digits are parsed as entered.
			count = Integer.parseInt(input.getText().toString());
		} else {
			return;
		}
		new Thread(this).start();
	}

	@Override
	public final void run() {
		if (!answered) {
			answered = true;
			try {
				result = Logger.editCart(adapter.activity, item.itemId, item.skuId, count);
			} catch (Exception e) {
				e.printStackTrace();
			}
			WeShopCartView.getHandler(adapter.cartView).post(this);
			return;
		}
		answered = false;
		if (result == null) {
			ActionLauncher.showMessage(adapter.activity, adapter.activity.getString(R.string.tips_connect_failed), null);
		} else if (result.success) {
			WeShopCartView.reload(adapter.cartView);
		} else {
			ActionLauncher.showMessage(adapter.activity, result.message, result);
		}
		// Cleared so the next edit does not report an old reply.
		result = null;
	}
}
