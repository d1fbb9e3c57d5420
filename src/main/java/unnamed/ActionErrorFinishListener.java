/*
 * Handles the negative button of the action error dialog by finishing the activity behind the
 * owning runnable's task view, which ends that screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.ActionView;

final class ActionErrorFinishListener implements DialogInterface.OnClickListener {
		private ActionErrorRunnable owner;
		ActionErrorFinishListener(ActionErrorRunnable owner){
			this.owner = owner;
		}
		public final void onClick(DialogInterface di,int which) {
			ActionView.getActivity(owner.task.view).finish();		
		}
}
