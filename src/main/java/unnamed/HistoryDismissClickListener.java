/*
 * Dialog button handler that only dismisses the dialog it is attached to; the view argument is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

public final class HistoryDismissClickListener implements DialogInterface.OnClickListener {
    public HistoryDismissClickListener(WeShopMessageHistroyListView view)
    {

    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
