/*
 * Inflates the lit_header layout into this LinearLayout and keeps its divider and label views in
 * public fields, so the creating activity can change them directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

public final class ActivityHeaderView extends LinearLayout {
    public View dividerView;
    public TextView label;

    public ActivityHeaderView(BaseActivity a, Context context1) {
        super(context1);
        inflate(context1, R.layout.lit_header, this);
        dividerView = findViewById(R.id.dividerView);
        label = (TextView)findViewById(R.id.headerLabel);
    }
}
