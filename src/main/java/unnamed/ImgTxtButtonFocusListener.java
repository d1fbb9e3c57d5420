/*
 * Gives an ImgTxtButton's label a focus highlight: the child tagged "mText" turns to the pressed
 * colour on gaining focus and back to normal on losing it. That child must be a TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {

    public ImgTxtButtonFocusListener(ImgTxtButton b) {
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.img_txt_pressed));
        }
        else {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.img_txt_normal));
        }

    }

}
