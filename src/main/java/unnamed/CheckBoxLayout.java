/*
 * Inflates the checkbox layout into this LinearLayout and exposes its single CheckBox as a public
 * field for the code that builds the form.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {

	public CheckBox checkBox;

	public CheckBoxLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.view_checkbox, this);
		// Must run after inflation so that the lookup finds the inflated checkbox.
		this.checkBox = ((CheckBox) findViewById(R.id.view_checkbox_checkbox));
	}

}
