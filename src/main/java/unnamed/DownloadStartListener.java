package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.view.ContentShowView;

/**
 * Asks for confirmation before any download the web view starts.
 */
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
		// Built on the application's current context; confirming passes the download URL on.
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(2130837672).setTitle(2131165224).setMessage(this.view.context.getString(2131165373)).setPositiveButton(2131165221, new ConfirmDownloadListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
