/*
 * Returns from the finish page to the main activity. CLEAR_TOP removes activities stacked above an
 * existing main instance, and SINGLE_TOP lets that instance receive the intent instead of being
 * recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.main;
import cn.ralrotra.client2955519.view.WeShopFinishView;

public final class HomeClickListener implements View.OnClickListener {
    private WeShopFinishView finishView;

    public HomeClickListener(WeShopFinishView finishView) {
        this.finishView = finishView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.finishView), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.finishView).startActivity(intent);
    }
}
