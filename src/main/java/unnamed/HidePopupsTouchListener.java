/*
 * Touch handler that hides the activity's popups on any touch event and returns false, so the view
 * still receives and handles the touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;

public final class HidePopupsTouchListener implements View.OnTouchListener {
    private BaseActivity activity;

    public HidePopupsTouchListener(BaseActivity a) {
        this.activity=a;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.hidePopups();
        return false;
    }
}
