/*
 * Handles the retry button of the load error dialog. It marks main as loading before starting the
 * content-load task on a new thread, the same order other callers use.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.main;

final class LoadRetryListener implements DialogInterface.OnClickListener {
		private LoadErrorRunnable owner;
		LoadRetryListener(LoadErrorRunnable owner) {
			this.owner = owner;
		}
		public final void onClick(DialogInterface di,int which) {
			Logger.debug("ZhuiDebug", "loadContent Start 4");
			main.setLoading(this.owner.activity,true);
			new Thread(main.getLoadContentTask(this.owner.activity)).start();
		}
	}
