/*
 * Opens the action of a tapped coupon row: the row's item is read from the adapter as a
 * CouponItem, and its action is handed to ActionLauncher with the activity's context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private MyCouponActivity activity;
    public CouponItemClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        // Rows whose item has no action do nothing when tapped.
        if (((CouponItem) parent.getItemAtPosition(position)).action != null) {
            ActionLauncher.launch(MyCouponActivity.getContext(this.activity),
                    ((CouponItem) parent.getItemAtPosition(position)).action, null);
        }
    }

}
