package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.ManageAccountActivity;
import cn.ralrotra.client2955519.R;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity a, Context c) {
        super(c);
        this.activity=a;
        inflate(c, R.layout.layoutaccount, this);
        a.listView=(ListView) findViewById(R.id.accountListView);
        activity.listView.setDividerHeight(1);
        String[] items = new String[] { a.getString(R.string.changeusername),
                                        a.getString(R.string.editpassword),
                                        a.getString(R.string.login),
                                        a.getString(R.string.userinfo) };
        activity.listView.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, items));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, a));
        activity.setTitleText(getResources().getString(R.string.info_titlebar), null);
    }
}
