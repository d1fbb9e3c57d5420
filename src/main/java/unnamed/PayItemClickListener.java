/*
 * Starts the payment for the tapped row according to its payment type, building a PayTask2 with
 * the activity's TID list, TID, context and that type. Type 1 runs only when NetworkChecker
 * reports a connection and shows no dialog. Types 2 to 4 first show a loading or submitting
 * progress dialog. Type 5 first stores a prompt dialog and proceeds only when the activity's
 * static check returns true, else it calls showUnavailable. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	private int position;
	private PayItemAdapter adapter;

	PayItemClickListener(PayItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		PayTask2 payTask = null;
		switch (((PayItem) adapter.items.get(this.position)).payType) {
		case 1:
			// When offline nothing runs and no message is shown here.
			boolean connected = new NetworkChecker(adapter.activity).isConnected();
			if (connected) {
				payTask = new PayTask2(adapter.activity,
						WeShopPayActivity.getTids(adapter.activity),
						WeShopPayActivity.getTid(adapter.activity), adapter.context,
						((PayItem) adapter.items.get(this.position)).payType);
				// The empty array is enough because PayTask2 ignores its execute parameters.
				payTask.execute(new Object[0]);
			}
			break;
		case 2:
			WeShopPayActivity.setDialog(adapter.activity, ProgressDialog.show(adapter.activity,
					"", adapter.activity.getString(R.string.loading_tips)));
			payTask = new PayTask2(adapter.activity,WeShopPayActivity.getTids(adapter.activity),
							WeShopPayActivity.getTid(adapter.activity), adapter.context,
							((PayItem) adapter.items.get(this.position)).payType);
			payTask.execute(new Object[0]);
			break;
		case 3:
			WeShopPayActivity.setDialog(adapter.activity, ProgressDialog.show(adapter.activity,
					"", adapter.activity.getString(R.string.submiting_tips)));
			payTask = new PayTask2(adapter.activity,
							WeShopPayActivity.getTids(adapter.activity),
							WeShopPayActivity.getTid(adapter.activity), adapter.context,
							((PayItem) adapter.items.get(this.position)).payType);
			payTask.execute(new Object[0]);
			break;
		case 4:
			WeShopPayActivity.setDialog(adapter.activity, ProgressDialog.show(adapter.activity,
					"", adapter.activity.getString(R.string.submiting_tips)));
			payTask = new PayTask2(adapter.activity,
					WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity),
					adapter.context, ((PayItem) adapter.items.get(this.position)).payType);
			payTask.execute(new Object[0]);
			break;
		case 5:
			// This prompt dialog is replaced by the progress dialog when the check passes;
			// otherwise it stays stored on the activity.
			WeShopPayActivity.setDialog(adapter.activity, WeShopPayActivity.createDialog(adapter.activity,adapter.activity, adapter.activity.getString(R.string.insatall_tips_ums)));
			if (WeShopPayActivity.hasUmsPay(adapter.activity)) {
				WeShopPayActivity.setDialog(adapter.activity, ProgressDialog.show(adapter.activity,
						"", adapter.activity.getString(R.string.loading_tips)));
				payTask = new PayTask2(adapter.activity,
								WeShopPayActivity.getTids(adapter.activity),
								WeShopPayActivity.getTid(adapter.activity), adapter.context,
								((PayItem) adapter.items.get(this.position)).payType);
				payTask.execute(new Object[0]);
			} else {
				adapter.activity.showUnavailable();
			}

			break;
		default:
			break;
		}
	}
}
