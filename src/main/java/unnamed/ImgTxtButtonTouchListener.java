/*
 * Shows touch feedback on an ImgTxtButton by recolouring its child TextView tagged "mText" as the
 * press starts and ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener implements View.OnTouchListener {

    public ImgTxtButtonTouchListener(ImgTxtButton b) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Press down sets the highlight colour and release or cancel restores the normal one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.img_txt_pressed));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.img_txt_normal));
        }
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still runs after the colour change.
        return false;
    }

}
