/*
 * Click handler bound to one fixed index; any tap on its view asks the activity to select that
 * index, passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;

public final class ActivityIndexClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int index;

    public ActivityIndexClickListener(BaseActivity a, int i) {
        this.activity=a;
        this.index=i;
    }

    @Override
    public final void onClick(View v) {
        activity.selectItem(index,true);
    }
}
