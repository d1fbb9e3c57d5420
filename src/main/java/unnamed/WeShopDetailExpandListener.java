/*
 * Toggles the detail page's info panel with a sliding WeShopDetailSlideTask and rotates the arrow
 * to match; clicks are ignored while the page's animating flag is set.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

/**
 * 展开/收缩信息面板
 *
 */
public final class WeShopDetailExpandListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;
	
	public WeShopDetailExpandListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v)
	{
		// 首先判断是否有线程正在执行动画效果
		if (!WeShopDetailPageView.isAnimating(this.pageView))
		{
			// 展开收缩使用滑动动画进行
			if (WeShopDetailPageView.isPanelCollapsed(this.pageView))
			{
				// 先显示要展开的部分，再进行动画
				WeShopDetailPageView.getInfoPanel(this.pageView).setVisibility(View.VISIBLE);
				// setRotation exists only from API level 11; older devices slide the panel without
				// turning the arrow.
				if (Build.VERSION.SDK_INT >= 11)
					WeShopDetailPageView.getArrowView(this.pageView).setRotation(180f);

				// Expanding moves 15 pixels per step and collapsing moves 22, with the sign
				// telling the slide task the direction. The task sets the animating flag in
				// onPreExecute, which execute runs before returning, so a quick second click is
				// already blocked.
				new WeShopDetailSlideTask(this.pageView).execute(new Integer[]{Math.abs(WeShopDetailPageView.getInfoPanel(this.pageView).getHeight()), 15});
			}
			else
			{
				if (Build.VERSION.SDK_INT >= 11)
					WeShopDetailPageView.getArrowView(this.pageView).setRotation(360f);

				new WeShopDetailSlideTask(this.pageView).execute(new Integer[]{Math.abs(WeShopDetailPageView.getInfoPanel(this.pageView).getHeight()), -22});
			}
		}
	}
}
