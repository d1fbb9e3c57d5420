/*
 * Dialog button handler that only dismisses the dialog; the shop view passed to the constructor is
 * neither stored nor used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopShopHomeView;

public final class DismissDialogListener3 implements
        android.content.DialogInterface.OnClickListener {
    public DismissDialogListener3(WeShopShopHomeView shopView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
