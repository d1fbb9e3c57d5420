/*
 * Click handler for a list dialog built from an action response's options. Picks within the action
 * list launch that action, and the slot just past them restarts the page view's load on a new
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeiboDetailPageView;

public final class WeiboDialogClickListener implements
        android.content.DialogInterface.OnClickListener {
    private WeiboDetailPageView pageView;
    private ActionResponse data;
    private Context context;
    private CharSequence[] items;

    public WeiboDialogClickListener(WeiboDetailPageView pageView, ActionResponse data,
                              Context context, CharSequence[] items) {
        this.pageView = pageView;
        this.data = data;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For example, with 2 actions, picks 0 and 1 open actions, and 2 reloads unless retryDisabled is
        // set.
        if (which < this.data.actions.size()) {
            ActionLauncher.launch(this.context,
                    (ActionItem) this.data.actions.get(which), null);
        } else if (which == this.data.actions.size() && !this.data.retryDisabled) {
            new Thread(WeiboDetailPageView.getLoadRunnable(this.pageView))
                    .start();
        }
    }
}
