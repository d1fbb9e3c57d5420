/*
 * Shows a notice dialog on main with the given message. An empty url switches both button labels
 * to a second pair of strings. The positive button goes to UpdateOkListener, which records
 * notifyId and notifyDate, and the negative button goes to UpdateCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.main;

public final class UpdateDialogRunnable implements Runnable {
		final main activity;
		final String url;
		private String message;
		final String notifyId;
		final String notifyDate;
		public UpdateDialogRunnable(main main,
				String url,
				String message,
				String notifyId,
				String notifyDate){
			this.activity = main;
			this.url = url;
			this.message = message;
			this.notifyId = notifyId;
			this.notifyDate = notifyDate;
		}
		public final void run(){
			String positiveText = activity.getString(2131165269);
			String negativeText = activity.getString(2131165270);
			// url must not be null, because equals is called on it here.
			if (url.equals("")) {
				positiveText = activity.getString(2131165271);
				negativeText = activity.getString(2131165272);
			}
			new AlertDialog.Builder(activity)
					.setIcon(2130837672)
					.setTitle(2131165248)
					.setMessage(message)
					.setPositiveButton(positiveText,
					new UpdateOkListener(this))
					.setNegativeButton(negativeText,
					new UpdateCancelListener(this))
					.show();
		}
	}
