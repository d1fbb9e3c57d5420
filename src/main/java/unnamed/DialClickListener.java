/*
 * Opens the phone dialer prefilled with the current map card's phone number; ACTION_DIAL only
 * shows the number, so the user still has to place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2955519.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardBinderRunnable owner;

    DialClickListener(MapCardBinderRunnable owner) {
        this.owner=owner;
    }
    @Override
    public final void onClick(View view) {  
        Uri dialUri = Uri.parse("tel:"+MapCardActivity.getCardInfo(owner.activity).phone);
        Intent intent = new Intent("android.intent.action.DIAL", dialUri);
        owner.activity.startActivity(intent);
    }
}
