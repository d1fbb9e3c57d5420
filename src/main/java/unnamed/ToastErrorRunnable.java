/*
 * Shows a short toast with the message of an exception caught by MListFetchTask, using the list's
 * activity. A duration of 0 is Toast.LENGTH_SHORT.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.MListView;

final class ToastErrorRunnable implements Runnable {

	private MListFetchTask owner;
	private Exception error;
	
	ToastErrorRunnable(MListFetchTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
    public final void run()
    {
		Toast.makeText(MListView.getActivity(owner.listView), error.getMessage(), 0).show();
    }
}
