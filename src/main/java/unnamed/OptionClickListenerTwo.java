/*
 * Click handler for an option row; it opens LocalSettingsActivity, starting it from the activity
 * that owns the option list adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.LocalSettingsActivity;

final class OptionClickListenerTwo implements android.view.View.OnClickListener {

    private OptionListAdapter adapter;

    OptionClickListenerTwo(OptionListAdapter optionListAdapter) {
        adapter = optionListAdapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity,
                LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }
}
