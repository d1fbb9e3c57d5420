/*
 * Switches the detail page to tab 2 on click; WeShopDetailFirstTabListener does the same for tab
 * 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

/**
 * 切换到第二个标签页的点击事件
 *
 */
public final class WeShopDetailSecondTabListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;
	
	public WeShopDetailSecondTabListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v)
	{
		this.pageView.setTab(2);
	}
}
