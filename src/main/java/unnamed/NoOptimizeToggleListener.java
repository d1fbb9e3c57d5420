/*
 * Menu handler that switches the NoOptimize setting in the htmlshow preferences between 0 and 1,
 * relabels the item to match, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public NoOptimizeToggleListener(ContentShowView info) {
		this.contentView = info;
	}
	
	@Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        SharedPreferences local = contentView.context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = local.edit();
        // Adding one and taking mod 2 toggles the value: 0 becomes 1 and 1 becomes 0. A missing
        // value counts as 0, so the first tap stores 1.
        int noOptimize = (local.getInt("NoOptimize", 0) + 1) % 2;
        editor.putInt("NoOptimize", noOptimize);
        editor.commit();
        if (noOptimize == 0)
        {
            // 0 means get the optimize html
            item.setTitle(contentView.context.getString(R.string.lbl_no_img));
        } else
        {
            item.setTitle(contentView.context.getString(R.string.lbl_img_layout));
        }

        // Page 1 makes the reload start a new content buffer rather than keeping the old one.
        contentView.CurrentPage = 1;
        new Thread(contentView.loadContent).start();
        return false;
    }
}
