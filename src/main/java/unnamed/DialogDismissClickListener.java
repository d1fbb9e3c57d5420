/*
 * Closes the given dialog when its view is clicked; the activity passed to the constructor is
 * neither kept nor used.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    private Dialog dialog;

    public DialogDismissClickListener(MyCouponActivity activity,
            Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
