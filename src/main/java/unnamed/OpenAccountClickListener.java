/*
 * Dialog button handler that opens ManageAccountActivity with the boolean extra isExtends set to
 * true, starting it from the activity that owns the option list adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2955519.ManageAccountActivity;

final class OpenAccountClickListener implements DialogInterface.OnClickListener {
    private OptionClickListenerFive listener;

    OpenAccountClickListener(OptionClickListenerFive optionClickListenerFive) {
        listener = optionClickListenerFive;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(listener.adapter.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        listener.adapter.activity.startActivity(intent);
    }
}
