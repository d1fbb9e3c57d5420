/*
 * Feeds a list of WeShopPicItem entries to a list view as small square round images. Each image is
 * loaded through the activity's imageLoader, and a tap goes to WeShopDetailPicClickListener to
 * open the pictured user's page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2955519.component.RoundImageView;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 详情页中的图片浏览适配器
 * 
 *
 */
public final class WeShopDetailPicAdapter extends BaseAdapter
{
	public WeShopDetailPicAdapter(WeShopDetailPageView pageView, ArrayList picList)
	{
		this.pageView = pageView;
		this.picList = picList;
	}
	
	/**
	 * Package-visible so WeShopDetailPicClickListener can reach the page's activity through its
	 * adapter.
	 */
	final WeShopDetailPageView pageView;

	private ArrayList picList;

	@Override
	public final int getCount()
	{
		return picList.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return picList.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View converView, ViewGroup parent)
	{
		// Each non-null item gets a newly built RoundImageView and converView is not reused; a
		// null item returns converView unchanged.
		WeShopPicItem pi = (WeShopPicItem) picList.get(position);
		if (pi != null)
		{
			ImageView ivPic = new RoundImageView(WeShopDetailPageView.getActivity(this.pageView), null);
			// Both sides are an eighth of the screen width, e.g. 135 pixels on a 1080-pixel-wide
			// screen, and loadImage gets the same size.
			ivPic.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8));
			WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), pi.picUrl, ivPic, WeShopDetailPageView.getActivity(this.pageView).defaultImage, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, null, 0);
			ivPic.setOnClickListener(new WeShopDetailPicClickListener(this, pi));
			return ivPic;
		}
		return converView;
	}
}
