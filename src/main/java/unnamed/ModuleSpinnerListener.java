/*
 * Stores a spinner choice in the settings map of the holder's module page layout. Position 0
 * stores true under the holder's setting key and any other position stores false. Clearing the
 * selection leaves the stored value as it was.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.component.ModulePageLayout;

final class ModuleSpinnerListener implements AdapterView.OnItemSelectedListener {

    private ModuleSettingHolder holder;

    ModuleSpinnerListener(ModuleSettingHolder holder, ModulePageLayout layout) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, View view,
            final int position, long id) {
        if (position == 0) {
            ModulePageLayout.getSettings(holder.layout).put(holder.settingKey, true);
        }
        else {
            ModulePageLayout.getSettings(holder.layout).put(holder.settingKey, false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
        // do nothing
    }

}
