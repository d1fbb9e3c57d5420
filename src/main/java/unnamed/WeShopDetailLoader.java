/*
 * Starts up to two background tasks for the detail page on each load request and stores each on
 * the page. A cart-count task starts only when the page has a cart-count view and the settings
 * enable the cart. A login-check task starts only when MyApplication reports no logged-in user.
 * The two checks are independent, so either, both or neither task may start.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

/**
 * 详情页的回调，按需启动购物车数量任务和登录检查任务
 *
 */
public final class WeShopDetailLoader implements Callback
{
	private WeShopDetailPageView pageView;
	private WeShopDetailParams params;
	
	public WeShopDetailLoader(WeShopDetailPageView pageView, WeShopDetailParams params)
	{
		this.pageView = pageView;
		this.params = params;
	}
	
	@Override
	public final void onLoadRequested()
	{
		// The view is checked first, so a page without a cart-count view gets no cart task even
		// when the cart is enabled.
		if (WeShopDetailPageView.getCartCountView(this.pageView) != null && this.params.settings.cartEnabled)
		{
			WeShopDetailPageView.setCartCountTask(this.pageView, new CartCountTask(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getCartCountView(this.pageView), null, false));
			// executeOnExecutor exists only from API level 11. The shared pool keeps it from queueing
			// behind other AsyncTasks on the default serial executor.
			if (Build.VERSION.SDK_INT >= 11)
				WeShopDetailPageView.getCartCountTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getCartCountTask(this.pageView).execute();
		}
		
		// This reads a static flag, so the login check is skipped as soon as any code has marked
		// the user logged in.
		if (!MyApplication.isLoggedIn)
		{
			WeShopDetailPageView.setLoginCheckTask(this.pageView, new LoginCheckTask(WeShopDetailPageView.getActivity(this.pageView)));
			if (Build.VERSION.SDK_INT >= 11)
				WeShopDetailPageView.getLoginCheckTask(this.pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getLoginCheckTask(this.pageView).execute();
		}
	}
}
