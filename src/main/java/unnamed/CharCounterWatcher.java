/*
 * Keeps a character counter in step with an input box and caps the text at 140 characters, turning
 * the counter red when the cap is hit.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ActionView;

public final class CharCounterWatcher implements TextWatcher {

	private ActionView actionView;
	private ActionInputLayout holder;

	public CharCounterWatcher(ActionView actionView, ActionInputLayout holder) {
		super();
		this.actionView = actionView;
		this.holder = holder;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// The counter shows the current length followed by the counter label string, so 12
		// characters shows 12 with that label after it.
		this.holder.counter.setText(this.holder.input.getText().length()+ actionView.getResources().getString(R.string.lbl_counter));
		// Setting the input text below fires this watcher again with 140 characters. That nested
		// call runs first and resets the counter to 140 in the normal colour. This call then sets
		// red, so a capped box shows 140 in red.
		if (this.holder.input.getText().length() > 140) {
			this.holder.input.setText(this.holder.input.getText().subSequence(
					0, 140));
			this.holder.counter.setTextColor(Color.RED);
		} else {
			this.holder.counter.setTextColor(actionView.getResources().getColor(R.color.text_normal));
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (this.holder.input.getText().length() > 140) {
			this.holder.input.getText().subSequence(0, 140);
		}
	}

}
