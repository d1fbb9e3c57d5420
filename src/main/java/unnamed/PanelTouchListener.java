/*
 * Pull-to-refresh for the shop user panel. While the pull offset is negative during a move, the
 * header's top margin follows half the pull. On release, a pull beyond -100 starts a refresh and
 * anything less hides the hint. A release or an outside touch then hands the remaining distance to
 * ProgressAnimationTask to settle the header.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class PanelTouchListener implements View.OnTouchListener {
	private WeShopUserInfoView view;

	public PanelTouchListener(WeShopUserInfoView v) {
		view = v;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Releasing after pulling past the threshold starts a refresh
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (WeShopUserInfoView.getPullTracker(view).offset < -100) {
				WeShopUserInfoView.startRefresh(view);
			} else {
				WeShopUserInfoView.getRefreshHintView(view).setVisibility(View.GONE);
			}
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopUserInfoView
				.getHeaderView(view).getLayoutParams();
		if (WeShopUserInfoView.getPullTracker(view).offset < 0
				&& event.getAction() == MotionEvent.ACTION_MOVE) {
			// The hint appears during the move once the pull passes -100, the same threshold that
			// release checks.
			if (WeShopUserInfoView.getPullTracker(view).offset < -100) {
				WeShopUserInfoView.getRefreshHintView(view).setVisibility(View.VISIBLE);
			}
			// The header shifts by half the pull: at 150dp = 300 px and an offset of -120, height
			// is 300 - 60 = 240, so the top margin becomes -240.
			int height = ImageUtils.dpToPxFloat(WeShopUserInfoView.getActivity(view),
					150.0F)
					+ WeShopUserInfoView.getPullTracker(view).offset / 2;
			params.setMargins(0, -height, 0, 0);
			WeShopUserInfoView.getHeaderView(view).setLayoutParams(params);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			int initHeight = Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView
					.getHeaderView(view).getLayoutParams()).topMargin);
			int targetHeight;
			int velocity;
			// The animation gets the distance left to 150dp (300 - 240 = 60 px in that example)
			// and -10 as its second value.
			targetHeight = ImageUtils.dpToPxFloat(WeShopUserInfoView
					.getActivity(view), 150F)
					- initHeight;
			velocity = -10;
			ProgressAnimationTask animation = new ProgressAnimationTask(view);
			animation.execute(new Integer[] { Integer.valueOf(targetHeight),
					Integer.valueOf(velocity) });
		}
		// Returning false lets the touched view handle the event as well.
		return false;
	}
}
