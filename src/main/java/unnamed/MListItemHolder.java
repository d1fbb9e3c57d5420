/*
 * Caches a list row's child views so a recycled row can be rebound without searching its layout
 * again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.MListView;

public final class MListItemHolder
{
    ImageView icon;
    ImageView badge;
    TextView title; // product_brief
    TextView subtitle; // product_price_old
    TextView price; // product_price_new
    TextView extra;
    TextView tag;

    MListItemHolder(MListView mlistview)
    {
    }
}
