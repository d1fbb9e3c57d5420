/*
 * Reads the repost action from the binder's detail at click time and starts it in the binder's
 * activity.
 */
package unnamed;

import android.view.View;

/**
 * 转发按钮：打开转发的动作（表单）
 */
final class RepostActionClickListener implements View.OnClickListener {
	private WeiboDetailBinder owner;

	RepostActionClickListener(WeiboDetailBinder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.startAction(owner.activity, owner.detail.repostAction);
	}
}
