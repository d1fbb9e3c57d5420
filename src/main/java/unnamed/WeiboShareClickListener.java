/*
 * Starts ShareActivity for the bound post. It passes the page's action item, a title formatted
 * from the author's name, the image URL and a description built from the post's contents.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.ShareActivity;
import cn.ralrotra.client2955519.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboShareClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;

	WeiboShareClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(binder.activity, ShareActivity.class);
		intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(binder.pageView));
		intent.putExtra("Title", String
				.format(WeiboDetailPageView.getActivity(binder.pageView).getString(R.string.weibo_share_title), binder.detail.weibo.user.name));
		// With no image, an empty string is sent rather than leaving the extra out.
		intent.putExtra("ImageURL", binder.detail.weibo.image != null ? binder.detail.weibo.image.url : "");
		StringBuffer buffer = new StringBuffer();
		// Contents are joined with no separator, so texts "Hi " and "there" give "Hi there". Each
		// entry must be a WeiboComment, or the loop's cast throws.
		for (WeiboComment comment : (ArrayList<WeiboComment>) binder.detail.weibo.contents) {
			buffer.append(comment.text);
		}
		intent.putExtra("Description", buffer.toString());
		WeiboDetailPageView.getActivity(binder.pageView).startActivity(intent);
	}
}
