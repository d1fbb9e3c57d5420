/*
 * Touch handler for a back button that can also be dragged vertically. A press records the start
 * Y. A move of more than 5 pixels slides the button and the view's menu together within the screen
 * height. A release with no drag acts as a back tap: it goes back in history if there is an
 * earlier entry, and otherwise finishes the activity. The touch state lives in ContentShowView
 * fields and is shared across events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class GoBackDragListener implements View.OnTouchListener
{
    private ContentShowView contentView;

    public GoBackDragListener(ContentShowView cshowview)
    {
        this.contentView = cshowview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        int dy = 0;
        switch (motionevent.getAction())
        {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                contentView.webviewtool_y = (int)motionevent.getRawY();
                contentView.canscroll = true;
                contentView.change = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // dy is measured from the last applied position, because webviewtool_y is reset
                // after each move. For example, a stored 300 and a raw 320 give dy 20.
                dy = (int)motionevent.getRawY() - contentView.webviewtool_y;
                int left = view.getLeft();
                int menuLeft = contentView.menu.getLeft();
                int top = dy + view.getTop();
                int right = view.getRight();
                int menuRight = contentView.menu.getRight();
                int bottom = dy + view.getBottom();
                // Top and bottom shift by the same dy, so both tests compare |dy| with 5. A
                // 3-pixel jitter is ignored and leaves change false.
                if ((contentView.canscroll) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
                {
                    // Clamping keeps the height. With height 100 and top -20, top becomes 0 and
                    // bottom becomes 100. Past screenHeight, the bottom is pinned and the top
                    // moves up instead.
                    if (top < 0)
                    {
                        top = 0;
                        bottom = top + view.getHeight();
                    }
                    if (bottom > contentView.screenHeight)
                    {
                        bottom = contentView.screenHeight;
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    // The menu takes the same vertical bounds but keeps its own left and right.
                    contentView.menu.layout(menuLeft, top, menuRight, bottom);
                    contentView.webviewtool_y = (int)motionevent.getRawY();
                    contentView.change = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Only a move beyond the threshold sets change, so a still tap falls through to
                // the back action.
                if (!contentView.change)
                {
                    if (contentView.historyback.size() > 1)
                    {
                        contentView.back();
                    } else
                    {
                        contentView.context.finish();
                    }
                }
                contentView.canscroll = false;
                break;
        }
        // Returning false leaves the event unconsumed, so the view's other touch and click
        // handling still receives it.
        return false;
    }
}
