/*
 * Opens ShareActivity for the current detail item. The page's activity passes the title, the first
 * image URL when one exists, the fixed description string and the page's action item as intent
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ShareActivity;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class ItemShareClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public ItemShareClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View view) {
		Intent shareIntent = new Intent(WeShopDetailPageView.getActivity(detailView), ShareActivity.class);
		shareIntent.putExtra("Title", WeShopDetailPageView.getDetail(detailView).info.title);

		// With an empty image list, the ImageURL extra is simply absent.
		if (WeShopDetailPageView.getDetail(detailView).info.imageUrls.size() > 0) {
			shareIntent.putExtra("ImageURL",
					(String) WeShopDetailPageView.getDetail(detailView).info.imageUrls.get(0));
		}
		shareIntent.putExtra("Description", "description");
		shareIntent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(detailView));
		WeShopDetailPageView.getActivity(detailView).startActivity(shareIntent);
	}
}
