package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.MapCardActivity;
import cn.ralrotra.client2955519.R;

public final class MapCardView extends LinearLayout {
    public MapCardView(MapCardActivity a, Context c) {
        super(c);
        inflate(c, R.layout.lit_map_card,this);
        MapCardActivity.setIconView(a, (ImageView)findViewById(R.id.infoIcon));
        MapCardActivity.setTitleView(a, (TextView)findViewById(R.id.infoTitle));
        MapCardActivity.setSubtitleView(a, (TextView)findViewById(R.id.infoSubtitle));
        MapCardActivity.setAddressView(a, (TextView)findViewById(R.id.infoAddress));
        MapCardActivity.setPhoneView(a, (TextView)findViewById(R.id.infoPhone));
        MapCardActivity.setDialLayout(a, (RelativeLayout)findViewById(R.id.dialPhone));
        MapCardActivity.bindCard(a);
    }
}
