/*
 * Handles the content page's back button. When the view's history holds an earlier entry it steps
 * back; otherwise it finishes the host activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {

	private ContentShowView contentView;
	
	public BackClickListener(ContentShowView info) {
		this.contentView = info;
	}
	
	@Override
    public final void onClick(View view)
    {
        // A size of 1 means only the current page is on the stack, so there is nothing to go back
        // to.
        if (contentView.historyback.size() > 1)
        {
            contentView.back();
        } else
        {
            contentView.context.finish();
        }
    }
}
