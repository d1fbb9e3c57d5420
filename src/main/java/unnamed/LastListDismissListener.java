/*
 * Dialog button handler that only dismisses its dialog; the last-list view passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopMessageLastListView;

public final class LastListDismissListener implements DialogInterface.OnClickListener {

    public LastListDismissListener(WeShopMessageLastListView view)
    {

    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
