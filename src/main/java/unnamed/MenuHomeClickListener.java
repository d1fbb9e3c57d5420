/*
 * Hides the menu bar, then goes back to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.main;

final class MenuHomeClickListener implements View.OnClickListener {

	private MenuItemAdapter adapter;

	MenuHomeClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.hide();
		Intent intent = new Intent(this.adapter.activity, main.class);
		// CLEAR_TOP together with SINGLE_TOP reuses a running main activity and closes the ones
		// above it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}

}
