/*
 * Launches the clicked item's action from the owner's activity. After the launch call returns, it
 * sets the personal center view's refresh flag to true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

public final class PersonalCenterOpenListener implements View.OnClickListener {
	private PersonalCenterData owner;
	private PersonalCenterItem item;

	public PersonalCenterOpenListener(PersonalCenterData centerData,
			PersonalCenterItem centerItem) {
		this.owner = centerData;
		this.item = centerItem;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionLauncher.launch(this.owner.activity, this.item.action, null);
		WeShopPersonalCenterView.setNeedsRefresh(this.owner.centerView, true);
	}
}
