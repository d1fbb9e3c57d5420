/*
 * Click handler that launches the action of the weibo item's user from the binder's activity;
 * item.user must be set.
 */
package unnamed;

import android.view.View;

/**
 * 点作者头像：打开作者的个人主页
 */
final class AuthorAvatarClickListener implements View.OnClickListener {
	private WeiboDetailBinder owner;
	private WeiboItem item;

	AuthorAvatarClickListener(WeiboDetailBinder owner, WeiboItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(owner.activity, item.user.action, null);
	}
}
