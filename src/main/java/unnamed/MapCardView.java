/*
 * Inflates the lit_map_card layout, registers its icon, text and dial views on the MapCardActivity
 * through static setters, then asks the activity to bind the card data.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.MapCardActivity;
import cn.ralrotra.client2955519.R;

public final class MapCardView extends LinearLayout {
    public MapCardView(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.lit_map_card,this);
        MapCardActivity.setIconView(activity, (ImageView)findViewById(R.id.infoIcon));
        MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.infoTitle));
        MapCardActivity.setSubtitleView(activity, (TextView)findViewById(R.id.infoSubtitle));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.infoAddress));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.infoPhone));
        MapCardActivity.setDialLayout(activity, (RelativeLayout)findViewById(R.id.dialPhone));
        // Registration comes first so that code reading the views back through the activity's
        // getters, as MapCardBinderRunnable does, finds them set.
        MapCardActivity.bindCard(activity);
    }
}
