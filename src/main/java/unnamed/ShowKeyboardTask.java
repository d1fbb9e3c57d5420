/*
 * Timer task that toggles the soft keyboard through the activity's input method service.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
    private WeShopShopHomeView shopView;

    public ShowKeyboardTask(WeShopShopHomeView shopView) {
        this.shopView = shopView;
    }

    @Override
    public final void run() {
        InputMethodManager inputManager = (InputMethodManager) WeShopShopHomeView
                .getActivity(this.shopView).getSystemService("input_method");
        // toggleSoftInput flips the current state, so a keyboard that is already showing gets
        // hidden instead.
        inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
}
