/*
 * Holds the binder and the retweeted item; a click launches that item's user action in the
 * binder's activity with null as the third argument.
 */
package unnamed;

import android.view.View;

/**
 * 点原微博的作者：打开他的个人主页
 */
final class RetweetAuthorClickListener implements View.OnClickListener {
	private WeiboDetailBinder owner;
	private WeiboItem item;

	RetweetAuthorClickListener(WeiboDetailBinder owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(owner.activity, item.user.action, null);
	}
}
