/*
 * Chrome client for InnerWebView that handles file-upload requests from web pages and JavaScript
 * alerts. Each openFileChooser variant stores the page's callback on the web view as
 * mUploadMessage and opens a system content chooser with request code 1. The chosen file must be
 * passed back through that stored callback when the activity receives the result. The two-argument
 * and three-argument variants ask for images. The one-argument variant accepts any file, and only
 * when no callback is pending.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.MyWebChromeClient;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.InnerWebView;

/**
 * <p>Description: 网页上传文件中专用的WebChromeClient</p>
 * 
 */
public final class UploadChromeClient extends MyWebChromeClient
{
    private InnerWebView webView;


    public UploadChromeClient(InnerWebView webview, WebChromeClient chromeclient)
    {
        super(chromeclient);
        this.webView = webview;
    }


    /**
     * 选择图片上传
     */
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadFile, String acceptType, String capture)
    {
        // Any pending callback is overwritten here, unlike in the one-argument variant.
        webView.mUploadMessage = uploadFile;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered; acceptType and capture are not consulted.
        i.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.lbl_choose)), 1);
    }


    /**
     * 选择图片上传
     */
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadFile, String acceptType)
    {
        // As in the three-argument variant, any pending callback is replaced and only images are
        // offered.
        webView.mUploadMessage = uploadFile;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.lbl_choose)), 1);
    }


    /**
     * 选择任意文件上传
     */
    @Override
    public final void openFileChooser(ValueCallback uploadFile)
    {
        // 只在没有待处理的上传回调时打开选择器
        if (webView.mUploadMessage == null)
        {
            webView.mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            // Any MIME type is allowed, and the chooser title differs from the image variants.
            webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.lbl_attachfile)), 1);
        }
    }


    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        // The alert is shown on MyApplication.currentContext with a single OK button handled by
        // JsAlertOkListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext)
                .setTitle(R.string.lbl_prompt).setMessage(message).setNegativeButton(R.string.lbl_ok, new JsAlertOkListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once, so the page's script continues without waiting for
        // the OK tap.
        result.cancel();
        // Returning true tells the WebView the alert was handled, so it shows no dialog of its
        // own.
        return true;
    }

}
