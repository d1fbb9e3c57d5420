/*
 * Keeps the adapter and the row's item; a click on the name launches the item's user action in the
 * adapter's activity with a null third argument.
 */
package unnamed;

import android.view.View;

/**
 * 点转发、评论者的名字：打开他的个人主页
 */
final class RowNameClickListener implements View.OnClickListener {
	private WeiboDetailAdapter owner;
	private WeiboItem item;

	RowNameClickListener(WeiboDetailAdapter owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(owner.activity, item.user.action, null);
	}
}
