/*
 * Shows the view, then hides it five seconds after the last keepShown call. The panel is itself
 * the Runnable posted to its Handler, so each method first removes any pending hide.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * 看图界面的菜单栏：显示后 5 秒无触摸即隐藏
 */
public final class ViewerPanel implements Runnable {
	private View view;
	private Handler handler = new Handler();

	public ViewerPanel(View view) {
		this.view = view;
	}

	/** 显示菜单栏，并从现在起重新计时 */
	public void keepShown() {
		view.setVisibility(View.VISIBLE);
		// Clearing the earlier post first keeps only one hide pending, so the five seconds always
		// count from this call.
		handler.removeCallbacks(this);
		handler.postDelayed(this, 5000);
	}

	public void toggle() {
		if (view.getVisibility() == View.VISIBLE) {
			// A visible bar hides at once; a hidden one shows and starts its timer.
			run();
		} else {
			keepShown();
		}
	}

	/** 隐藏菜单栏 */
	@Override
	public void run() {
		handler.removeCallbacks(this);
		view.setVisibility(View.GONE);
	}
}
