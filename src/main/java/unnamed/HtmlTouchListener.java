/*
 * Touch handler for a draggable control in HTML mode. A tap goes back in the web view's history,
 * or asks whether to exit when there is no history. A vertical drag moves the view together with
 * the close button. It keeps last touch Y, dragging and moved flags on the activity, the same ones
 * HtmlFloatTouchListener uses, so each gesture must begin with a down to reset them.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener
{
	final HtmlModeSetupRunnable owner;

	HtmlTouchListener(HtmlModeSetupRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent ev)
	{
		boolean result = false;
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// Raw Y becomes the drag origin; clearing the moved flag makes a release without
				// a drag count as a tap.
				HtmlModeActivity.setLastTouchY(owner.host.activity, (int) ev.getRawY());
				HtmlModeActivity.setDragging(owner.host.activity, true);
				HtmlModeActivity.setMoved(owner.host.activity, false);
				break;
			case MotionEvent.ACTION_UP:
				if (!HtmlModeActivity.isMoved(owner.host.activity))
				{
					// With history, the tap navigates back and returns true, which consumes the
					// release.
					if (owner.host.activity.webView.canGoBack())
					{
						owner.host.activity.webView.goBack();
						result = true;
					} 
					else
					{
						// Without history, an exit prompt appears; its positive button, through
						// ExitDialogListener, sets the result and ends the process.
						new AlertDialog.Builder(owner.host.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375)
								.setPositiveButton(2131165221, new ExitDialogListener(this))
								.setNegativeButton(2131165222, new ExitCancelListener(this)).show();
						result = false;
					}
				} else
				{
					// Only a release after a drag clears dragging; after a tap the flag stays set
					// until the next down.
					HtmlModeActivity.setDragging(owner.host.activity, false);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Drag this view and the close button together, clamped to the content area
				int displacement = (int) ev.getRawY() - HtmlModeActivity.getLastTouchY(owner.host.activity);
				int vleft = v.getLeft();
				int bleft = HtmlModeActivity.getCloseButton(owner.host.activity).getLeft();

				int vtop = v.getTop() + displacement;
				int vright = v.getRight();
				int bright = HtmlModeActivity.getCloseButton(owner.host.activity).getRight();
				int vbottom = v.getBottom() + displacement;
				// Both differences equal displacement, so this only checks that the finger moved
				// more than 5 pixels, which filters out jitter. For example, origin 300 and raw Y
				// 308 give displacement 8, and a top of 100 becomes 108.
				if (HtmlModeActivity.isDragging(owner.host.activity) && ((Math.abs(vtop - v.getTop()) > 5) || (Math.abs(vbottom - v.getBottom()) > 5)))
				{
					if (vtop < 0)
					{
						vtop = 0;
						vbottom = vtop + v.getHeight();
					}
					// Past the content height the view is pinned to the bottom edge; for example,
					// a content height of 1000 and a view 80 tall give top 920.
					if (vbottom > HtmlModeActivity.getContentHeight(owner.host.activity))
					{
						vbottom = HtmlModeActivity.getContentHeight(owner.host.activity);
						vtop = vbottom - v.getHeight();
					}
					v.layout(vleft, vtop, vright, vbottom);
					HtmlModeActivity.getCloseButton(owner.host.activity).layout(bleft, vtop, bright, vbottom);
					// The new origin keeps later moves incremental; the moved flag marks the
					// gesture as a drag.
					HtmlModeActivity.setLastTouchY(owner.host.activity, (int) ev.getRawY());
					HtmlModeActivity.setMoved(owner.host.activity, true);
				}
				break;
		}
		return result;
	}
}
