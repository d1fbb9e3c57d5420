/*
 * Handles the forward button by calling the content view's forward(), with no check of its own for
 * a forward entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {

	private ContentShowView contentView;
	
	public ForwardClickListener(ContentShowView info) {
		this.contentView = info;
	}
	
	@Override
    public final void onClick(View view)
    {
        contentView.forward();
    }
}
