/*
 * Menu handler that toggles the ShowImg setting in the htmlshow preferences, relabels the item to
 * match, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public ShowImageToggleListener(ContentShowView info) {
		this.contentView = info;
	}
	
	@Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        SharedPreferences local = contentView.context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = local.edit();
        // A missing ShowImg counts as 1, so the first tap stores 0. noImage holds the new stored
        // ShowImg value: 1 becomes 0 and 0 becomes 1.
        int noImage = (local.getInt("ShowImg", 1) + 1) % 2;
        editor.putInt("ShowImg", noImage);
        editor.commit();
        if (noImage == 0)
        {
            item.setTitle(contentView.context.getString(R.string.lbl_no_common_img));
        } else
        {
            item.setTitle(contentView.context.getString(R.string.lbl_common_img));
        }

        // Page 1 makes the reload start a new content buffer rather than keeping the old one.
        contentView.CurrentPage = 1;
        new Thread(contentView.loadContent).start();
        return false;
    }
}
