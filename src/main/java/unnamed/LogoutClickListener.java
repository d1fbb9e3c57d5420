/*
 * Confirms logout from a dialog button: it shows the options screen's progress dialog, then runs
 * LogoutTask on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    final OptionClickListenerSeven listener;

    LogoutClickListener(OptionClickListenerSeven optionClickListenerSeven) {
        listener = optionClickListenerSeven;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OptionListActivity.getProgressDialog(listener.adapter.activity).show();

        new Thread(new LogoutTask(this)).start();
    }
}
