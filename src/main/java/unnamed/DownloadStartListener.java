/*
 * Asks the user to confirm before a download starts from the content WebView. The dialog is built
 * on MyApplication.currentContext. OK passes the URL to ConfirmDownloadListener, and Cancel goes
 * to DownloadCancelListener. The other download details (user agent, MIME type, length) are not
 * used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ContentShowView;

public final class DownloadStartListener
	implements DownloadListener
{
	private ContentShowView view;

	public DownloadStartListener(ContentShowView contentView)
	{
		this.view = contentView;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.confirm).setTitle(R.string.lbl_prompt).setMessage(this.view.context.getString(R.string.msg_confirmdownload)).setPositiveButton(R.string.lbl_btn_ok, new ConfirmDownloadListener(this, url)).setNegativeButton(R.string.lbl_btn_cancel, new DownloadCancelListener(this)).show();
	}
}
