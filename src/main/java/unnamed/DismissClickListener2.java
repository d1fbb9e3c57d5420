package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

/**
 * Dialog button handler that only dismisses the dialog. The view argument is not kept.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public DismissClickListener2(WeShopMessageHistroyListView view)
    {

    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
