/*
 * Steps the detail page's picture gallery one item per run, bouncing between the first and last
 * picture, and reposts itself on the page's handler. The direction lives in the page's
 * scrolling-backward flag, which this task flips at either end.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

/**
 * 浏览详情图片时，自动滚动图片
 *
 */
public final class WeShopDetailAutoScrollTask implements Runnable
{
	private WeShopDetailPageView pageView;

	public WeShopDetailAutoScrollTask(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}

	@Override
	public final void run()
	{
		// Runs on the page's handler every 3 seconds, until the page removes it.
		// 启动自动滚屏，到达首尾时反转方向
		int position = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();
		// Clears the page's user-scrolled flag before each automatic move.
		WeShopDetailPageView.setUserScrolled(this.pageView, false);
		if (WeShopDetailPageView.isScrollingBackward(this.pageView))
		{
			WeShopDetailPageView.getGallery(this.pageView).showPrevious();
			// The flip is decided from the position read before the move: with 3 pictures, a
			// forward run at position 2 still calls showNext and only then turns the direction
			// backward.
			if (position <= 0)
				WeShopDetailPageView.setScrollingBackward(this.pageView, !WeShopDetailPageView.isScrollingBackward(this.pageView));
		}
		else
		{
			WeShopDetailPageView.getGallery(this.pageView).showNext();
			if (position >= WeShopDetailPageView.getDetail(this.pageView).data.pics.size() - 1)
				WeShopDetailPageView.setScrollingBackward(this.pageView, !WeShopDetailPageView.isScrollingBackward(this.pageView));
		}
		WeShopDetailPageView.getHandler(this.pageView).postDelayed(this, 3000);
	}
}
