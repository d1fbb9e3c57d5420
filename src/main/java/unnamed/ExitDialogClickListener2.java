/*
 * Handles a click on the dialog kept in DialogHolder, and acts only once the holder's session
 * state is confirmed; before that the click does nothing. The page's action item UI control code
 * then decides what happens. Code 1 finishes the page's activity, 6 finishes it with result 2, 7
 * and 8 bring the main screen to the top, and any other code does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2955519.main;

final class ExitDialogClickListener2 implements DialogInterface.OnClickListener {

    private DialogHolder holder;

    ExitDialogClickListener2(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (holder.session.state.confirmed) {
            switch (holder.page.actionItem.uiControl) {
                case 1:
                    holder.page.activity.finish();
                    break;
                case 6:
                    holder.page.activity.setResult(2);
                    holder.page.activity.finish();
                    break;
                case 7:
                    Intent intent = new Intent(holder.page.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    holder.page.activity.startActivity(intent);
                    break;
                case 8:
                    // Unlike case 7, this sets only CLEAR_TOP and adds RELOAD as a boolean extra.
                    intent = new Intent(holder.page.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("RELOAD", true);
                    holder.page.activity.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

    }

}
