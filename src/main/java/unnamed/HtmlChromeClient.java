/*
 * Chrome client for the HTML-mode activity that sends web page file pickers to a system chooser
 * and shows JavaScript alerts as native dialogs. Each openFileChooser overload stores the web
 * view's ValueCallback on the activity and starts a GET_CONTENT chooser with request code 1, so
 * the activity's result handling can pass the picked file to that callback. The two- and
 * three-argument overloads ignore acceptType and capture and always limit the picker to images.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2955519.HtmlModeActivity;
import cn.ralrotra.client2955519.MyWebChromeClient;

final class HtmlChromeClient extends MyWebChromeClient
{
	private HtmlModeSetupRunnable owner;

	HtmlChromeClient(HtmlModeSetupRunnable owner, WebChromeClient parent)
	{
		super(parent);
		this.owner = owner;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
		HtmlModeActivity.setUploadCallback(owner.host.activity, uploadMsg);
		Intent action = new Intent(Intent.ACTION_GET_CONTENT);
		action.addCategory(Intent.CATEGORY_OPENABLE);
		action.setType("image/*");
		owner.host.activity.startActivityForResult(Intent.createChooser(action, owner.host.activity.getString(2131165411)), 0x1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
	{
		HtmlModeActivity.setUploadCallback(owner.host.activity, uploadMsg);
		Intent action = new Intent(Intent.ACTION_GET_CONTENT);
		action.addCategory(Intent.CATEGORY_OPENABLE);
		action.setType("image/*");
		owner.host.activity.startActivityForResult(Intent.createChooser(action, owner.host.activity.getString(2131165411)), 0x1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg)
	{
		// This overload accepts any file type but starts only when no callback is stored;
		// otherwise the request is ignored and the stored callback is kept.
		if (HtmlModeActivity.getUploadCallback(owner.host.activity) == null)
		{
			HtmlModeActivity.setUploadCallback(owner.host.activity, uploadMsg);
			Intent action = new Intent(Intent.ACTION_GET_CONTENT);
			action.addCategory(Intent.CATEGORY_OPENABLE);
			action.setType("*/*");
			owner.host.activity.startActivityForResult(Intent.createChooser(action, owner.host.activity.getString(2131165274)), 0x1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, final JsResult result)
	{
		// The dialog cannot be cancelled, so its one button, handled by AlertDismissListener, is
		// the only way to close it.
		AlertDialog.Builder closeDialog = new AlertDialog.Builder(owner.host.activity).setTitle(2131165224).setMessage(message)
				.setNegativeButton(2131165225, new AlertDismissListener(this));
		closeDialog.setCancelable(false);
		closeDialog.create();
		closeDialog.show();
		// Cancelling at once lets the page's alert() return without waiting for the user;
		// returning true stops the web view from showing its own dialog.
		result.cancel();
		return true;
	}
}
