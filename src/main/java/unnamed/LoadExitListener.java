/*
 * Button handler for the load-failure dialog: any click calls the application's exit.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.MyApplication;

final class LoadExitListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable owner;

	LoadExitListener(LoadErrorRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface di, int which) {
		// 加载失败时退出程序
		MyApplication.instance.exit();
	}
}
