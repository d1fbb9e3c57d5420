/*
 * Opens AlbumActivity for the main image with isExtends set to true and the picture list that the
 * page view holds at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.AlbumActivity;
import cn.ralrotra.client2955519.view.CommodityDetailPageView;

final class OpenAlbumClickListener implements View.OnClickListener
{
    private BindContentTask task;

    OpenAlbumClickListener(BindContentTask bindTask)
    {
        this.task = bindTask;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(this.task.pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getPicList(this.task.pageView));
        CommodityDetailPageView.getActivity(this.task.pageView).startActivity(intent);
    }
}
