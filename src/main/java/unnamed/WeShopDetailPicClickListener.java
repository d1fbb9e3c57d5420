/*
 * Opens the page of the user who owns a tapped detail-page picture by launching an ActionItem
 * through ActionLauncher.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class WeShopDetailPicClickListener implements View.OnClickListener
{
	/**
	 * 图片点击后按用户ID打开对应页面
	 * @param adapter 所属适配器
	 * @param picItem 被点击的图片
	 */
	WeShopDetailPicClickListener(WeShopDetailPicAdapter adapter, WeShopPicItem picItem)
	{
		this.adapter = adapter;
		this.picItem = picItem;
	}

	private WeShopPicItem picItem;
	private WeShopDetailPicAdapter adapter;
	
	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		// The parameter carries only the user ID, e.g. "&hpUid=42" for userId 42.
		actionItem.actionParam = "&hpUid=" + this.picItem.userId;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.pageView), actionItem, null);
	}
}
