/*
 * Click handler that launches the row's ActionItem from the owning ItemAdapter's activity, with
 * null as the third argument.
 */
package unnamed;

import android.view.View;

final class ActivityItemClickListener implements View.OnClickListener {
	private ItemAdapter owner;
	private ActionItem item;

	ActivityItemClickListener(ItemAdapter owner, ActionItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(owner.activity, item, null);
	}
}
