/*
 * Opens AlbumActivity with every picture of the detail page when any gallery item is tapped;
 * position and id are ignored, so the album always gets the full list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.AlbumActivity;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

/**
 * 浏览详情中的图片点击事件
 *
 */
public final class WeShopAlbumItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopDetailPageView pageView;

	public WeShopAlbumItemClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// Passing a zero-length String array makes toArray return a String array of the list's own
		// size.
		intent.putExtra("piclist", (String[])WeShopDetailPageView.getDetail(this.pageView).data.pics.toArray(new String[0]));
		WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
	}
}
