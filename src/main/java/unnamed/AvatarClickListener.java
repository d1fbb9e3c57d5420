package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ImageViewDialogActivity;

final class AvatarClickListener implements View.OnClickListener {
    private Activity activity;
    private String url;

    AvatarClickListener(WeiboDetailBinder binder, WeiboItem item) {
    	this.activity = binder.activity;
        this.url = item.image.url;
    }

    /** 聊天记录中的头像：放大显示发送者的头像 */
    AvatarClickListener(HistoryAdapter adapter, HistoryMessage msg) {
    	this.activity = adapter.activity;
        this.url = msg.imageUrl;
    }

	@Override
	public final void onClick(View v) {
		// Opens the retweeted item's image, or the sender's avatar, passing its URL as "SourceID".
		// It is attached only when that image exists.
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", url);
		activity.startActivity(intent);
	}
}
