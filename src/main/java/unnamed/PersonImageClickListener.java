/*
 * Opens a feed item's single image in ImageViewDialogActivity, passing item.image as the SourceID
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ImageViewDialogActivity;

final class PersonImageClickListener implements View.OnClickListener {

	private PersonDetailAdapter adapter;
	private FeedItem item;
	
	PersonImageClickListener(PersonDetailAdapter adapter, FeedItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(android.view.View v) {
		Intent intent = new Intent(
				this.adapter.activity,
				ImageViewDialogActivity.class);
		// The stored source value is sent rather than the resized URL shown in the row.
		intent.putExtra("SourceID", this.item.image);
		this.adapter.activity.startActivity(intent);
	}

}
