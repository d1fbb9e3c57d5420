/*
 * Lets the user drag the floating web tool button up and down, and treats a touch with no drag as
 * a tap. ACTION_DOWN records the raw y and allows dragging. Each ACTION_MOVE shifts this view and
 * goback by the y difference, kept within the screen height. ACTION_UP brings back the full
 * toolbar if nothing moved and displayMode is not 1. The state is shared through the content
 * view's webviewtool_y, canscroll and change fields.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class WebToolDragListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;
	public WebToolDragListener(ContentShowView contentView, ActionItem item){
		this.contentView = contentView;
		this.item = item;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.webviewtool_y = (int)event.getRawY();
			contentView.canscroll = true;
			contentView.change = false;
			break;
		case MotionEvent.ACTION_MOVE:
			{
				int y = (int)event.getRawY() - contentView.webviewtool_y;
				int l = contentView.goback.getLeft();
				int l2 = v.getLeft();
				int t = v.getTop() + y;
				int r = contentView.goback.getRight();
				int r2 = v.getRight();
				int b = v.getBottom() + y;
				if(contentView.canscroll)
				{
					// The move has the same size at top and bottom. Moves of 5 pixels or less are
					// ignored, so a shaky tap still counts as a tap: going from y 100 to 104 moves
					// nothing.
					if(Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5){
						// keep the toolbar inside the screen
						if (t < 0) {
							t = 0;
							// The view keeps its height when clamped: a top of -20 becomes 0, and
							// the bottom becomes the view's height.
							b = t + v.getHeight();
						}
						if (b > contentView.screenHeight) {
							b = contentView.screenHeight;
							t = b - v.getHeight();
						}
						v.layout(l2, t, r2, b);
						// goback keeps its own left and right edges but takes this view's new top
						// and bottom.
						contentView.goback.layout(l, t, r, b);
						// The reference y is reset only after a real move, so small moves add up
						// until they pass 5 pixels.
						contentView.webviewtool_y = (int)event.getRawY();
						contentView.change = true;
					}
				}
				
			}
			break;
		case MotionEvent.ACTION_UP:
			// a tap without dragging brings the full toolbar back
			if(!contentView.change && item.displayMode != 1)
			{
				contentView.goback.setVisibility(View.GONE);
				contentView.menu.setVisibility(View.GONE);
				contentView.toolbar.setVisibility(View.VISIBLE);
			}
			contentView.canscroll = false;
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
