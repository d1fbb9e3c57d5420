/*
 * Opens the product picture from a feed row in ImageViewDialogActivity, passing the product's
 * image value as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ImageViewDialogActivity;

final class PersonHeaderImageClickListener implements View.OnClickListener {
	
	private PersonDetailAdapter adapter;
	private FeedProduct header;

	PersonHeaderImageClickListener(PersonDetailAdapter adapter, FeedProduct header){
		this.adapter = adapter;
		this.header = header;
	}
	
	@Override
	public final void onClick(android.view.View v) {
		Intent intent = new Intent(
				this.adapter.activity,
				ImageViewDialogActivity.class);
		// The stored image value is sent, not the sized URL that the row loaded.
		intent.putExtra("SourceID", this.header.image);
		this.adapter.activity.startActivity(intent);
	}

}
