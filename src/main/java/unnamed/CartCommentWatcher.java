/*
 * Text watcher that copies the whole edited text into the CartExtraInfo note after every change.
 * The note therefore always holds the field's current content, an empty string included.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 把结算页上给一个卖家的留言记到它的 CartExtraInfo 上，提交时随订单发出
 */
public final class CartCommentWatcher implements TextWatcher {
	private CartExtraInfo comment;

	public CartCommentWatcher(CartExtraInfo comment) {
		this.comment = comment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		comment.note = s.toString();
	}
}
