/*
 * Gives touch feedback on a row: the pressed colour on ACTION_DOWN, and background resource 0 (no
 * background) on ACTION_UP or ACTION_CANCEL; other actions leave the background unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.R;

/**
 * 按下选项一行时加亮，松开或移出时恢复；点击仍交给行的点击监听
 */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(R.color.option_pressed);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundResource(0);
		}
		// Returning false leaves the event unconsumed, so the row's click listener still receives
		// the click.
		return false;
	}
}
