/*
 * Click handler whose onClick does nothing, so clicking such a row has no effect.
 */
package unnamed;

import android.view.View;

/**
 * 选项类型 4 的点击：initOptions 不建这一类型的行
 */
final class OptionClickListenerFour implements View.OnClickListener {

	OptionClickListenerFour(OptionListAdapter adapter) {
	}

	@Override
	public final void onClick(View view) {
	}
}
