/*
 * Runs the same exit sequence as the menu exit dialog but is owned by HtmlHomeClickListener:
 * RESULT_OK, application exit, then System.exit(0) ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.MyApplication;

final class ExitDialogOkListener implements DialogInterface.OnClickListener {
    private HtmlHomeClickListener owner;

    ExitDialogOkListener(HtmlHomeClickListener n) {
        this.owner=n;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        owner.host.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
