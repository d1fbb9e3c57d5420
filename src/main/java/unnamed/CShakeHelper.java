/*
 * Holds one CShakeView and, on shake, starts the controller that CShakeView returns for it.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CShakeView;

public class CShakeHelper {
    public final CShakeView view;

    public CShakeHelper(CShakeView view) {
        this.view=view;
    }

    public void shake() {
        CShakeView.getController(view).start();
    }
}
