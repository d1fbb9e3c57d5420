package unnamed;

import android.app.AlertDialog;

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
								.setIcon(2130837672)
								.setTitle(2131165224)
								.setMessage(error.getMessage())
								.setPositiveButton(2131165223,
									new ActionErrorRetryListener(this))
								.setNegativeButton(2131165225,
									new ActionErrorFinishListener(this))
								.show();
				ActionView.setCompleted(task.view,true);
			} catch(Exception ex) {
				
			}
		}
}
