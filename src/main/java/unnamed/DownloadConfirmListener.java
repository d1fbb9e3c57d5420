/*
 * Web view download hook that asks the user to confirm before downloading. Each request shows a
 * dialog whose download button passes the URL to ConfirmDownloadListener and whose cancel button
 * goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.InnerWebView;

/**
 * <p>Description: 网页中下载文件监听，用于网页中点下载文件时弹出下载确认框</p>
 * 
 */
public final class DownloadConfirmListener implements DownloadListener
{

    public DownloadConfirmListener(InnerWebView webview)
    {
    }

    /**
     * 接口方法，下载文件时回调
     */
    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength)
    {
        // The dialog is built on MyApplication.currentContext, not the web view, so it appears on
        // whichever activity that field holds at that moment.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext);
        builder.setIcon(R.drawable.confirm);
        builder.setTitle(R.string.lbl_prompt);
        builder.setMessage(R.string.msg_confirmdownload);
        builder.setPositiveButton(R.string.lbl_btn_download, new ConfirmDownloadListener(this, url));
        builder.setNegativeButton(R.string.lbl_btn_cancel, new DownloadCancelListener(this));
        builder.show();
    }

}
