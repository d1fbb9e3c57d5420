/*
 * Inflates the action item layout into this LinearLayout and keeps typed references to its top and
 * bottom containers, its icon and its action button, so code that fills in an action row can set
 * them directly.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ActionView;

public final class ActionItemLayout extends LinearLayout {

	public RelativeLayout topLayout;
	public RelativeLayout bottomLayout;
	public Button actionButton;
	public ImageView iconView;

	public ActionItemLayout(ActionView actionView, Context context) {
		super(context);
		// The lookups below depend on this inflation having attached the layout's children to this
		// view first.
		inflate(context, R.layout.view_action_item, this);
		this.topLayout = ((RelativeLayout) findViewById(R.id.view_action_item_top_layout));
		this.bottomLayout = ((RelativeLayout) findViewById(R.id.view_action_item_bottom_layout));
		this.iconView = ((ImageView) findViewById(R.id.view_action_item_icon));
		this.actionButton = ((Button) findViewById(R.id.view_action_item_button));
	}

}
