/*
 * Gives touch feedback on a feed row. The row takes the pressed colour on ACTION_DOWN and goes
 * back to the normal colour on ACTION_UP or ACTION_CANCEL.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.R;

/**
 * 按住一条动态时以按下的颜色显示，松开或移出后恢复
 */
final class FeedTouchListener implements View.OnTouchListener {
	private PersonDetailAdapter adapter;

	FeedTouchListener(PersonDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Other actions, such as moves, leave the colour unchanged.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.bg_list_item_pressed));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.bg_list_item));
		}
		// Returning false leaves the touch unconsumed, so the row's click listener still receives
		// the click.
		return false;
	}
}
