package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.ImgTxtButton;

/**
 * Switches the text tagged "mText" between two colours as focus changes. The button argument is
 * ignored.
 */
public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {

    public ImgTxtButtonFocusListener(ImgTxtButton b) {
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(2131230832));
        }
        else {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(2131230831));
        }

    }

}
