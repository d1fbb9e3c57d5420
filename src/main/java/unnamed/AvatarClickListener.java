package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ImageViewDialogActivity;

final class AvatarClickListener implements View.OnClickListener {
    private WeiboDetailBinder binder;
    private WeiboItem item;

    AvatarClickListener(WeiboDetailBinder binder, WeiboItem item) {
    	this.binder = binder;
        this.item = item;
    }

	@Override
	public final void onClick(View v) {
		// Opens the retweeted item's image, passing its URL as "SourceID". It is attached only
		// when that image exists.
		Intent intent = new Intent(binder.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.url);
		binder.activity.startActivity(intent);
	}
}
