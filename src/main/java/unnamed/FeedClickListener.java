/*
 * Click handler for a feed entry. It launches the entry's action from the adapter's activity,
 * passing null as the third argument.
 */
package unnamed;

import android.view.View;

/**
 * 点一条动态：打开它的界面
 */
final class FeedClickListener implements View.OnClickListener {
	private PersonDetailAdapter owner;
	private FeedItem item;

	FeedClickListener(PersonDetailAdapter owner, FeedItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(owner.activity, item.action, null);
	}
}
