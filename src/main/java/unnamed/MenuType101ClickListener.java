/*
 * Hides the menu bar, then starts OptionListActivity from the adapter's activity with the boolean
 * extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.OptionListActivity;

/**
 * 菜单栏的选项：打开选项界面
 */
final class MenuType101ClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuType101ClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		adapter.activity.startActivity(new Intent(adapter.activity, OptionListActivity.class).putExtra("isExtends", true));
	}
}
