/*
 * Copies the typed quantity into the product only when the text is all digits. An empty or partial
 * entry leaves the last valid count, e.g. clearing "3" keeps count 3.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 把输入的数量记到这一行的商品上
 */
final class CartQuantityTextWatcher implements TextWatcher {
	private CartProduct product;

	CartQuantityTextWatcher(OrderCartAdapter adapter, CartProduct product) {
		this.product = product;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.toString().matches("[0-9]+")) {
			product.count = Integer.parseInt(s.toString());
		}
	}
}
