/*
 * Caches the views of one inflated history row as its tag, so recycled rows skip findViewById; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

public final class HistoryViewHolder {
    ImageView thumbnail;

    TextView content;
    TextView time;

    ImageView attachment;

    HistoryViewHolder(WeShopMessageHistroyListView view) {}
}
