/*
 * Hides the menu bar, then launches the stored item through ActionLauncher on the adapter's
 * activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

/**
 * 菜单栏的动作项目：打开它的界面
 */
final class MenuItemClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
