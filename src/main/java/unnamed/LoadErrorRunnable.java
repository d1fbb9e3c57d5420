/*
 * Runs on main's UI when loading content fails. It shows an alert carrying the exception's
 * message, whose positive button retries through LoadRetryListener and whose negative button goes
 * to LoadExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.main;

public final class LoadErrorRunnable implements Runnable {
		final main activity;
		/**
		* 包装的异常
		*/
		private Exception error;
		
		public LoadErrorRunnable(main activity,Exception error) {
			this.activity = activity;
			this.error = error;
		}
		
		public final void run() {
			new AlertDialog.Builder(activity)
						.setIcon(2130837672)
						.setTitle(2131165224)
						.setMessage(error.getMessage()) 
						.setPositiveButton(2131165223,
						new LoadRetryListener(this))
						.setNegativeButton(2131165275,
						new LoadExitListener(this))
						.show();
		}
	}
