/*
 * Handles a choice in a dialog built from a content response. Item positions map onto the
 * response's actions, and the position one past the last action means retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class ContentDialogClickListener implements DialogInterface.OnClickListener
{

    private ContentShowView contentView;
    private ActionResponse info;
    private Context context;
    private CharSequence[] items;

    public ContentDialogClickListener(ContentShowView contentView, ActionResponse info, Context context,
            CharSequence[] items)
    {
        this.contentView = contentView;
        this.info = info;
        this.context = context;
        this.items = items;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Positions 0 to size-1 map straight onto the actions list. With 2 actions, which=1
        // launches the second action.
        if (which < info.actions.size())
        {
            ActionItem item = (ActionItem) info.actions.get(which);
            ActionLauncher.launch(context, item, null);

        } else if ((which == info.actions.size()) && (!info.retryDisabled))
        {
            // The position equal to the action count is the retry entry, used only when retry is
            // not disabled. The reload runs on a new thread.
            new Thread(contentView.loadContent).start();
        }
    }

}
