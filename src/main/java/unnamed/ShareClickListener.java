/*
 * Opens ShareActivity with the page's action item, the content title and the first picture URL. An
 * empty picture array sends an empty string as the image URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ShareActivity;
import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class ShareClickListener
	implements View.OnClickListener
{
	private BindContentTask task;

	ShareClickListener(BindContentTask bindTask)
	{
		this.task = bindTask;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.task.pageView), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.task.pageView));
		intent.putExtra("Title", this.task.content.info.title);
		intent.putExtra("ImageURL", this.task.content.info.pictures.length > 0 ? this.task.content.info.pictures[0] : "");
		CommodityDetailPageView.getActivity(this.task.pageView).startActivity(intent);
	}
}
