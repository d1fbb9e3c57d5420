package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class ContentActionClickListener2 implements DialogInterface.OnClickListener
{

    private ContentShowView contentView;
    private ActionResponse info;
    private Context context;
    private CharSequence[] items;

    public ContentActionClickListener2(ContentShowView mycontent, ActionResponse info, Context context,
            CharSequence[] items)
    {
        this.contentView = mycontent;
        this.info = info;
        this.context = context;
        this.items = items;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Choices map by index: first the response's actions, then one retry entry if retry is
        // allowed.
        if (which < info.actions.size())
        {
            ActionItem item = (ActionItem) info.actions.get(which);
            ActionLauncher.launch(context, item, null);

        } else if ((which == info.actions.size()) && (!info.retryDisabled))
        {
            // Retry runs the content load task again on a new thread.
            new Thread(contentView.loadContent).start();
        } else
        {
            CharSequence[] items = this.items;
        }
    }

}
