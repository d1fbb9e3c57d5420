/*
 * Touch listener for a content view. Unless the item's display mode is 1, any touch swaps the
 * toolbar for the menu and back buttons. It records the x position on down and move, and lets the
 * side menu take touches only for a rightward drag while the view is scrolled to its left edge.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener
{
	private ContentShowView view;
	private ActionItem item;

	public ContentTouchListener(ContentShowView contentView, ActionItem actionItem)
	{
		this.view = contentView;
		this.item = actionItem;
	}

	public final boolean onTouch(View touchedView, MotionEvent event)
	{
		if (this.item.displayMode != 1)
		{
			this.view.toolbar.setVisibility(View.GONE);
			this.view.menu.setVisibility(View.VISIBLE);
			this.view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.view.x1 = event.getX();
			if (!touchedView.hasFocus())
				touchedView.requestFocus();
			break;
		case MotionEvent.ACTION_UP:if (!touchedView.hasFocus()) {
				touchedView.requestFocus();
			}break;
		// For example, down at x1 = 100 and move to x2 = 160 gives 100 - 160 = -60 < 0, a
		// rightward drag, so with scrollX 0 the menu layout becomes touchable.
		case MotionEvent.ACTION_MOVE:this.view.x2 = event.getX();
			if ((touchedView.getScrollX() == 0) && (this.view.x1 - this.view.x2 < 0.0F))
				this.view.context.menuLayout.setTouchable(true);
			else {
				this.view.context.menuLayout.setTouchable(false);
			}
		}

		// Returning false leaves the event unconsumed, so the touched view still handles it as
		// usual.
		return false;
	}
}
