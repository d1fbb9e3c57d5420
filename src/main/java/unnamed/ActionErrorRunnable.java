/*
 * ActionTask posts this to the view's handler when executing an action throws. It shows an alert
 * that carries the exception's message and offers a retry button and a close button, then marks
 * the view completed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ActionView;

final class ActionErrorRunnable implements Runnable {
		final ActionTask task;
		/**
		 * 包装的异常
		 */
		private Exception error;
		ActionErrorRunnable(ActionTask task,Exception error) {
			this.task = task;
			this.error = error;
		}
		public final void run() {
			try {
				new AlertDialog.Builder(ActionView.getActivity(task.view))
								.setIcon(R.drawable.confirm)
								.setTitle(R.string.lbl_prompt)
								.setMessage(error.getMessage())
								.setPositiveButton(R.string.lbl_btn_retry,
									new ActionErrorRetryListener(this))
								.setNegativeButton(R.string.lbl_close,
									new ActionErrorFinishListener(this))
								.show();
				// The view is marked completed as soon as the dialog is shown, before the user
				// picks a button. If building or showing the dialog throws, the exception is
				// swallowed and completion is not set.
				ActionView.setCompleted(task.view,true);
			} catch(Exception ex) {
				
			}
		}
}
