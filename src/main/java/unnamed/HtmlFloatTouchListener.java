package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.HtmlModeActivity;

final class HtmlFloatTouchListener implements View.OnTouchListener
{
	private HtmlModeSetupRunnable owner;

	HtmlFloatTouchListener(HtmlModeSetupRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent ev)
	{
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// Raw Y becomes the drag origin; dragging is set so that moves are applied.
				HtmlModeActivity.setLastTouchY(owner.host.activity, (int) ev.getRawY());
				HtmlModeActivity.setMoved(owner.host.activity, false);
				HtmlModeActivity.setDragging(owner.host.activity, true);
				break;
			case MotionEvent.ACTION_UP:
				if (!HtmlModeActivity.isMoved(owner.host.activity))
				{
					// Switching back to the bottom bar hides both floating buttons; nothing
					// changes if the bar is already visible.
					if (HtmlModeActivity.getBottomBar(owner.host.activity).getVisibility() != View.VISIBLE)
					{
						HtmlModeActivity.getBottomBar(owner.host.activity).setVisibility(View.VISIBLE);
						HtmlModeActivity.getHomeButton(owner.host.activity).setVisibility(View.GONE);
						HtmlModeActivity.getCloseButton(owner.host.activity).setVisibility(View.GONE);
					}
				}
				// Dragging is cleared on every release, which ends the drag until the next down.
				HtmlModeActivity.setDragging(owner.host.activity, false);
				break;
			case MotionEvent.ACTION_MOVE:
				// Drag this view and the home button together, clamped to the content area
				int displacement = (int) ev.getRawY() - HtmlModeActivity.getLastTouchY(owner.host.activity);
				int homeLeft = HtmlModeActivity.getHomeButton(owner.host.activity).getLeft();
				int vleft = v.getLeft();
				int vtop = v.getTop() + displacement;
				int homeRight = HtmlModeActivity.getHomeButton(owner.host.activity).getRight();
				int vright = v.getRight();
				int vbottom = v.getBottom() + displacement;
				// Shifts of 5 pixels or less are ignored. For example, bottom 900 with content
				// height 850 and height 80 clamps to 770..850.
				if (HtmlModeActivity.isDragging(owner.host.activity) && ((Math.abs(vtop - v.getTop()) > 5) || (Math.abs(vbottom - v.getBottom()) > 5)))
				{
					if (vtop < 0)
					{
						vtop = 0;
						vbottom = vtop + v.getHeight();
					}
					if (vbottom > HtmlModeActivity.getContentHeight(owner.host.activity))
					{
						vbottom = HtmlModeActivity.getContentHeight(owner.host.activity);
						vtop = vbottom - v.getHeight();
					}
					v.layout(vleft, vtop, vright, vbottom);
					HtmlModeActivity.getHomeButton(owner.host.activity).layout(homeLeft, vtop, homeRight, vbottom);
					// The new origin keeps later moves incremental; the moved flag marks the
					// gesture as a drag, so its release is no tap.
					HtmlModeActivity.setLastTouchY(owner.host.activity, (int) ev.getRawY());
					HtmlModeActivity.setMoved(owner.host.activity, true);
				}
				break;
		}
		// Never consumes the event, so the view's own touch handling still runs.
		return false;

	}
}
