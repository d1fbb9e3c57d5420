/*
 * Gives a ContentShowView its options menu and rebuilds it, passing true only when the view's
 * OrgURL is not the empty string.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client2955519.view.ContentShowView;

public class ContentShowMenuHelper {
    public final ContentShowView view;

    public ContentShowMenuHelper(ContentShowView view) {
        this.view=view;
    }

    public void applyMenu(Menu menu) {
        view.mMenu = menu;
		view.reloadMenu(!view.OrgURL.equals(""));
    }
}
