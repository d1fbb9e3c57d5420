/*
 * Starts a PayAsyncTask for the tapped pay list row with the activity's params, the context and
 * the row's type. Type 1 needs a network connection and shows no dialog, while type 2 shows a
 * loading dialog first. Any other type, or type 1 when offline, leaves the task null, so nothing
 * runs.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client2955519.PaylistActivity;
import cn.ralrotra.client2955519.R;

final class PaylistClickListener implements View.OnClickListener {
	private PaylistAdapter adapter;
	private int position;

	PaylistClickListener(PaylistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		AsyncTask payTask = null;
		switch (((PaylistItem) this.adapter.items.get(this.position)).payType) {
		case 1:
			if (new NetworkChecker(this.adapter.activity).isConnected())
				payTask = new PayAsyncTask(this.adapter.activity,
						this.adapter.activity.params, this.adapter.context,
						((PaylistItem) this.adapter.items.get(this.position)).payType);
			break;
		case 2:
			PaylistActivity.setDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity,
					"", this.adapter.activity.getString(R.string.loading_tips)));
			payTask = new PayAsyncTask(
					this.adapter.activity,
					this.adapter.activity.params,
					this.adapter.context,
					((PaylistItem) this.adapter.items.get(this.position)).payType);
			break;
		default:
		}
		if (payTask != null)
			payTask.execute(new Object[0]);
	}
}
