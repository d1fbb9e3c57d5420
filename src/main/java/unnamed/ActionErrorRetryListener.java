/*
 * Handles the retry button of the action error dialog. It shows the view's progress dialog again
 * and runs the view's action task once more on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.ActionView;

final class ActionErrorRetryListener implements DialogInterface.OnClickListener {
		private ActionErrorRunnable owner;
		ActionErrorRetryListener(ActionErrorRunnable owner){
			this.owner = owner;
		}
		public final void onClick(DialogInterface di,int which) { 
			ActionView.getProgressDialog(owner.task.view).show();
			new Thread(ActionView.getActionTask(owner.task.view)).start();
			
		}
}
