/*
 * Handles a choice in a list dialog whose first entries are a response's action items. Picking
 * index i below the item count launches item i's action. Picking the index equal to the count
 * starts the page loader on a new thread, but only when the response has more items; any other
 * index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.ModulePageView;

public final class ModulePageChoiceListener implements DialogInterface.OnClickListener {
	private ModulePageView view;
	private ActionResponse info;
	private Context context;
	private CharSequence[] sequences;
	public ModulePageChoiceListener(ModulePageView view, ActionResponse info, Context context, CharSequence[] sequences) {
		this.view = view;
		this.info = info;
		this.context = context;
		this.sequences = sequences;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.info.items.size()) {
			ActionLauncher.launch(this.context, (ActionItem) this.info.items.get(which), null);
		} else if (which != this.info.items.size() || !this.info.hasMore) {
			CharSequence[] sequences = this.sequences;
		} else {
			new Thread(ModulePageView.getLoader(this.view)).start();
		}
	}
}
