/*
 * Handles the submit button of a coupon-code dialog: a non-empty entered code is passed to
 * MyCouponActivity.drawCoupon, and the dialog is closed whether or not a code was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2955519.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {
    private EditText input;
    private MyCouponActivity activity;
    private Dialog dialog;

    public CouponCodeSubmitListener(MyCouponActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (input.getText().length() <= 0 || input.getText().equals("")) {
        } else {
            MyCouponActivity.drawCoupon(this.activity, input.getText().toString());
        }
        // Dismissal sits outside the if, so an empty submit still closes the dialog without making
        // any request.
        this.dialog.dismiss();
    }

}
