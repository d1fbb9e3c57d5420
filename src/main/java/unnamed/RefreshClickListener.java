/*
 * Handles the refresh button by calling the content view's refresh(); the listener keeps no state
 * of its own.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {

	private ContentShowView contentView;
	
	public RefreshClickListener(ContentShowView info) {
		this.contentView = info;
	}
	
	@Override
    public final void onClick(View view)
    {
        contentView.refresh();
    }
}
