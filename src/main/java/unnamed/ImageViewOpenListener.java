/*
 * On a tap, opens the image dialog activity from the action view's activity, passing the entry's
 * source id as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ImageViewDialogActivity;
import cn.ralrotra.client2955519.view.ActionView;

public final class ImageViewOpenListener implements View.OnClickListener {

	private ActionView actionView;
	private ImageEntry item;

	public ImageViewOpenListener(ActionView actionView, ImageEntry item) {
		this.actionView = actionView;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		// The dialog activity reads this key to know which image to show.
		i.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(actionView).startActivity(i);
	}

}
