/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences, relabels the item for
 * the next switch, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public NightModeToggleListener(ContentShowView info) {
		this.contentView = info;
	}
	
	@Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        SharedPreferences local = contentView.context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = local.edit();
        // The old value is read before the write, so the title branch below tests the state before
        // the toggle. If night mode was off, it is now on, so the item offers day mode.
        boolean nightMode = local.getBoolean("NightMode", false);

        editor.putBoolean("NightMode", !nightMode);
        editor.commit();
        if (!nightMode)
        {
            item.setTitle(contentView.context.getString(R.string.lbl_day_mode));
        } else
        {
            item.setTitle(contentView.context.getString(R.string.lbl_night_mode));
        }
        // Resetting to page 1 makes ContentLoadTask start a new content buffer instead of keeping
        // the current one.
        contentView.CurrentPage = 1;
        new Thread(contentView.loadContent).start();
        return false;
    }
}
