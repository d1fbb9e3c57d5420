/*
 * A module page that inflates module_list_page into itself and exposes its list view for callers
 * to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.ModulePageLayout;
import cn.ralrotra.client2955519.component.MyListView;

public final class ModuleListPage extends LinearLayout {

    public MyListView listView;

    public ModuleListPage(ModulePageLayout parent, Context context) {
        super(context);

        inflate(context, R.layout.module_list_page, this);
        // The cast requires the view with ID list in that layout to be a MyListView.
        listView = (MyListView) findViewById(R.id.list);
    }

}
