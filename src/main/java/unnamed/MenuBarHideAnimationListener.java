/*
 * Tracks the menu bar's hide animation: the bar is marked as animating while it runs and as hidden
 * once it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2955519.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener {

	private BaseMenuBar menuBar;

	public MenuBarHideAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The shown flag is cleared only at the end, so the bar counts as shown during the whole
		// animation.
		BaseMenuBar.setShown(this.menuBar, false);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}

}
