/*
 * Hides the menu bar, then calls onAction on the listener that BaseMenuBar.getMenuListener returns
 * for that bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.BaseMenuBar;

/**
 * 菜单栏的刷新（与看图界面的 105 相同）：收起菜单栏，重新打开本界面
 */
final class MenuType105ClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuType105ClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		BaseMenuBar.getMenuListener(adapter.menuBar).onAction();
	}
}
