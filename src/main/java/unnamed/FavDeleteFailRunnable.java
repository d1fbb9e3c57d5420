/*
 * Shows a short toast with the failure message. It reaches the context through
 * holder.owner.listener.adapter, and needs to run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

/**
 * 收藏删除失败的提示
 */
final class FavDeleteFailRunnable implements Runnable {

	private ListHolder holder;
	private String message;

	FavDeleteFailRunnable(ListHolder holder, String message) {
		this.holder = holder;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(holder.owner.listener.adapter.context, message, Toast.LENGTH_SHORT).show();
	}
}
