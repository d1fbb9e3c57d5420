/*
 * Closes the dialog whose button was clicked, whichever button it was; the page view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    public DialogDismissListener3(WeShopDetailPageView weShopDetailPageView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
