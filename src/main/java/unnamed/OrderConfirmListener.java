/*
 * Runs when the confirm dialog for an order group's second action is accepted. It appends the
 * first item's item id and order id to that action's parameters and the seller id to the first
 * action's parameters, each only when missing. It then marks the second action confirmed and
 * starts it.
 */
package unnamed;

import android.content.DialogInterface;

final class OrderConfirmListener implements android.content.DialogInterface.OnClickListener {

	private SecondActionClickListener source;

	OrderConfirmListener(SecondActionClickListener _source) {
		source = _source;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// The indexOf checks keep repeated confirmations from adding the same key twice.
		if (((ActionItem) source.orderGroup.actions.get(1)).actionParam.indexOf("itemid") < 0) {
			((ActionItem) source.orderGroup.actions.get(1)).actionParam += "&itemid="
					+ ((OrderItem) source.orderGroup.items.get(0)).itemId;
		}
		if (((ActionItem) source.orderGroup.actions.get(1)).actionParam.indexOf("OID") < 0) {
			((ActionItem) source.orderGroup.actions.get(1)).actionParam += "&OID="
					+ ((OrderItem) source.orderGroup.items.get(0)).orderId;
		}
		if (((ActionItem) source.orderGroup.actions.get(0)).actionParam.indexOf("toUID") < 0) {
			((ActionItem) source.orderGroup.actions.get(0)).actionParam += "&toUID="
					+ source.orderGroup.sellerId;
		}
		((ActionItem) source.orderGroup.actions.get(1)).confirmed = true;
		ActionLauncher.startAction(source.adapter.activity, (ActionItem) source.orderGroup.actions.get(1));
	}
}
