/*
 * Handles a menu item by closing the host activity's options menu. Returning false leaves the
 * click unconsumed, so normal menu-item handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public CloseMenuListener(ContentShowView info) {
		this.contentView = info;
	}
	
	@Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        contentView.context.closeOptionsMenu();
        return false;
    }
}
