/*
 * A module page that inflates module_grid_page into itself and exposes its grid view for callers
 * to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.ModulePageLayout;
import cn.ralrotra.client2955519.component.MyGridView;

public final class ModuleGridPage extends LinearLayout {

    public MyGridView gridView;

    public ModuleGridPage(ModulePageLayout parent, Context context) {
        super(context);
        inflate(context, R.layout.module_grid_page, this);
        // The cast requires grid_share in that layout to be a MyGridView.
        gridView = (MyGridView) findViewById(R.id.grid_share);
    }

}
