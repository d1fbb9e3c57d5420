/*
 * Opens the post's own image in ImageViewDialogActivity, passing its URL as the "SourceID" extra.
 * The binder attaches it only when that image URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ImageViewDialogActivity;

final class PostImageClickListener implements View.OnClickListener {
    private WeiboDetailBinder binder;
    private WeiboItem item;

    PostImageClickListener(WeiboDetailBinder binder, WeiboItem item) {
    	this.binder = binder;
        this.item = item;
    }

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(binder.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.url);
		binder.activity.startActivity(intent);
	}
}
