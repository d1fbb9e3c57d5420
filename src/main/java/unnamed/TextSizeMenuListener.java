/*
 * Menu handler that shows a single-choice dialog of small, medium and large text sizes, with the
 * stored size preselected. The stored txtSize value is a platform text-appearance style id. The
 * user's pick is handled by TextSizeChoiceListener, which is given this listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {

	final ContentShowView contentView;
	
	public TextSizeMenuListener(ContentShowView info) {
		this.contentView = info;
	}
	
	@Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(contentView.context);
        builder.setIcon(R.drawable.confirm);
        builder.setTitle(R.string.lbl_font_size);
        SharedPreferences local = contentView.context.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
        // A missing value defaults to the Small appearance style, so on first use the first entry
        // is preselected.
        int fontsize = local.getInt("txtSize", android.R.style.TextAppearance_Small);
        int defaultPosition = 0;

        // Small maps to 0 and Medium to 1. Any other stored id preselects 2, the large entry.
        if (fontsize == android.R.style.TextAppearance_Small)
        {
            defaultPosition = 0;
        } else if (fontsize == android.R.style.TextAppearance_Medium)
        {
            defaultPosition = 1;
        } else
        {
            defaultPosition = 2;
        }

        CharSequence[] files =
                new CharSequence[]
                {
                        contentView.context.getString(R.string.lbl_small_txt), contentView.context.getString(R.string.lbl_mid_txt),
                        contentView.context.getString(R.string.lbl_large_txt)
                };
        // The shown dialog is stored on the content view, so it can be reached from there later.
        contentView.dialog = builder.setSingleChoiceItems(files, defaultPosition, new TextSizeChoiceListener(this)).show();

        // Returning false leaves the menu click unconsumed.
        return false;
    }
}
