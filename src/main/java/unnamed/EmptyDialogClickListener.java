/*
 * Dialog button handler that does nothing on click; the activity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(BaseActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
    }
}
