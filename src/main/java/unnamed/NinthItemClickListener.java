/*
 * Opens the activity named by a prepared intent for the ninth list item, putting that item's
 * source ID in as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.component.LayoutImageView;

import java.util.List;

public final class NinthItemClickListener implements View.OnClickListener {

    private Intent intent;
    private List<ListItemInfo> items;
    private BaseActivity activity;

    public NinthItemClickListener(LayoutImageView header, Intent intent, List<ListItemInfo> items,
            BaseActivity activity) {
        this.intent = intent;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Index 8 is the ninth item, so a list of fewer than nine items throws
        // IndexOutOfBoundsException at click time; the shared intent is changed in place.
        intent.putExtra("SourceID", items.get(8).sourceId);
        activity.startActivity(intent);
    }

}
