/*
 * Handles the positive button of the notice dialog. It saves the notice id and check date under
 * NotifyLastID and NotifyLastCheckDate in main's settings store. Only after that does it open the
 * url with an ACTION_VIEW intent, and only when the url is not empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2955519.main;

final class UpdateOkListener implements DialogInterface.OnClickListener {
		private UpdateDialogRunnable owner;
		UpdateOkListener(UpdateDialogRunnable owner){
			this.owner = owner;
		}
		public final void onClick(DialogInterface di,int which){
			main.getSettingsStore(owner.activity)
						.put("NotifyLastID",
							owner.notifyId);
			main.getSettingsStore(owner.activity)
						.put("NotifyLastCheckDate",
							owner.notifyDate);
			if (!owner.url.equals("")) {
				// 调用系统资源启动浏览器打开网页
				Intent in = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(owner.url));
				owner.activity.startActivity(in);
			}
		}
	}
