/*
 * Makes its item the only selected one in the shared list and redraws the list through the view's
 * setItems with the existing adapter. It then starts a background thread that queries logistics
 * for that item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopLogisticView;

import java.util.List;

public final class LogisticSelectClickListener implements View.OnClickListener {
	
	final WeShopLogisticView view;
	private List items;
	final ActionItem item;
	
	public LogisticSelectClickListener(WeShopLogisticView logisticView, List items, ActionItem item) {
		this.view = logisticView;
		this.items = items;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Clearing every entry first leaves exactly one item selected, however many clicks came
		// before.
		for (int i = 0; i < items.size(); i++) {
			((ActionItem)items.get(i)).selected = false;
		}
		item.selected = true;
		view.setItems(items, WeShopLogisticView.getAdapter(view));
		new Thread(new LogisticQueryRunnable(this)).start();
	}
	
}
