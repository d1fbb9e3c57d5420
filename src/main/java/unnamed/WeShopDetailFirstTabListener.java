/*
 * Switches the detail page to tab 1 on click; WeShopDetailSecondTabListener does the same for tab
 * 2.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

/**
 * 切换到第一个标签页的点击事件
 *
 */
public final class WeShopDetailFirstTabListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;

	public WeShopDetailFirstTabListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v)
	{
		this.pageView.setTab(1);
	}
}
