/*
 * When the user asks to retry a failed load, reloads the image and text grid view.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListGridImgTxtView;

public final class GridLoadListener implements Updater {

	private CListGridImgTxtView view;

	public GridLoadListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onRetry() {
		CListGridImgTxtView.reload(this.view);
	}

}
