/*
 * Inflates the text box layout into this LinearLayout and keeps typed references to its icon,
 * button, input field and counter, so other classes, such as the character counter watcher, can
 * reach those views without looking them up again.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ActionView;

public final class ActionInputLayout extends LinearLayout {

	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView counter;

	public ActionInputLayout(ActionView actionView, Context context) {
		super(context);
		// Inflation has to come first, since the findViewById calls below search the children it
		// attaches to this layout.
		inflate(context, R.layout.view_textbox, this);
		this.icon = ((ImageView) findViewById(R.id.view_textbox_icon));
		this.button = ((Button) findViewById(R.id.view_textbox_button));
		this.input = ((EditText) findViewById(R.id.view_textbox_input));
		this.counter = ((TextView) findViewById(R.id.view_textbox_counter));
	}

}
