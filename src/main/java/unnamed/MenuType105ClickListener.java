package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.MyApplication;

/**
 * 菜单栏的退出：关闭所有界面
 */
final class MenuType105ClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuType105ClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		MyApplication.instance.exit();
	}
}
