/*
 * On click, launches the item's action through ActionLauncher from the owning data's activity,
 * with null as the third argument. It then marks the personal center view as needing a refresh via
 * setNeedsRefresh(true).
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

public final class PersonalCenterOpenAltListener implements View.OnClickListener {
	private PersonalCenterData owner;
	private PersonalCenterItem item;

	public PersonalCenterOpenAltListener(PersonalCenterData centerData,
			PersonalCenterItem centerItem) {
		this.owner = centerData;
		this.item = centerItem;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionLauncher.launch(this.owner.activity, this.item.action,
				null);
		WeShopPersonalCenterView.setNeedsRefresh(this.owner.centerView, true);
	}
}
