/*
 * Counts down on a background thread, publishing the remaining seconds once per second to relabel
 * the send-code button. The button is disabled before the count starts and enabled again only when
 * it finishes.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	
	private WeShopLoginView view;
	
	CountdownTask(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return countdown((Integer[])params);
	}
	
	/**
	 * Publishes times[0] down to 0 inclusive, so a start of 60 gives 61 updates about a second
	 * apart. An interrupted sleep is printed and the count carries on.
	 */
	private Void countdown(Integer... times) {
		int time = times[0];
		while (time >= 0) {
			publishProgress(new Integer[]{time});
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			time--;
		}
	    return null;
	}
	
	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(view).setEnabled(false);
	}
	
	@Override
	protected final void onProgressUpdate(Object... times) {
		Integer[] timeVals = (Integer[])times;
		// The label's # placeholder is replaced by the current number, for example 42.
		WeShopLoginView.getSendCodeButton(view).setText(WeShopLoginView.getActivity(view).getString(R.string.send_code_count_label).replace("#", timeVals[0].toString()));
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		WeShopLoginView.getSendCodeButton(view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(view).setText(R.string.send_code_label);
	}
	
}
