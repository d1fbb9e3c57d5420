/*
 * Bundles the hosting activity with the personal center view so a click handler receives both
 * through one object; both public fields are set by the constructor.
 */
package unnamed;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

/**
 * 个人中心的项目点击时用到的界面和个人中心视图
 */
public final class PersonalCenterData {
	public BaseActivity activity;
	public WeShopPersonalCenterView centerView;

	public PersonalCenterData(BaseActivity activity, WeShopPersonalCenterView centerView) {
		this.activity = activity;
		this.centerView = centerView;
	}
}
