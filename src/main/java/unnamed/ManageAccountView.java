/*
 * Builds the account menu: it inflates layoutaccount, stores the list in the activity's listView
 * field, fills it with four localized labels and attaches a ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.ManageAccountActivity;
import cn.ralrotra.client2955519.R;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity=activity;
        inflate(context, R.layout.layoutaccount, this);
        activity.listView=(ListView) findViewById(R.id.accountListView);
        // Divider height is in pixels, so this is a one-pixel line.
        activity.listView.setDividerHeight(1);
        // The order of these labels is the contract with ManageAccountItemClickListener, which
        // maps positions 0 to 3 to screens; reordering here means reordering its switch too.
        String[] items = new String[] { activity.getString(R.string.changeusername),
                                        activity.getString(R.string.editpassword),
                                        activity.getString(R.string.login),
                                        activity.getString(R.string.userinfo) };
        activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setTitleText(getResources().getString(R.string.info_titlebar), null);
    }
}
