/*
 * Caches the five views of one inflated last-list row as its tag; the constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopMessageLastListView;

public final class LastListViewHolder {
    ImageView avatar;
    TextView badge;
    TextView title;
    TextView time;
    TextView summary;

    LastListViewHolder(WeShopMessageLastListView view) {}
}
