/*
 * Hides the menu bar when the view it is attached to is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {

	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onClick(View v) {
		this.menuBar.hide();
	}

}
