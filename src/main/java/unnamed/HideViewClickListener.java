/*
 * Hides the activity's overlay view when the listened view is clicked; GONE also frees the
 * overlay's layout space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {

	public HideViewClickListener(BaseActivity a) {
		activity = a;
	}

	private BaseActivity activity;

	@Override
	public void onClick(View v) {
		activity.overlayView.setVisibility(View.GONE);
	}
}
