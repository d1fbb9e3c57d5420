/*
 * Passes a tap on this menu entry to the menu bar's menu listener, and does nothing when no
 * listener is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {

	private MenuItemAdapter adapter;

	MenuActionClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getMenuListener(this.adapter.menuBar) != null) {
			BaseMenuBar.getMenuListener(this.adapter.menuBar).onAction();
		}
	}

}
