/*
 * Routes web page file-upload requests to a system chooser and shows page alerts as native
 * dialogs. Each openFileChooser overload stores the page's callback in the content view's
 * mUploadMessage. It then starts an ACTION_GET_CONTENT chooser with request code 1 from the
 * content view's context. The two- and three-argument forms ask only for images.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.MyWebChromeClient;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.ContentShowView;

public final class FileChooserChromeClient extends MyWebChromeClient {
	
	private ContentShowView contentView;
	
	public FileChooserChromeClient(ContentShowView contentView, WebChromeClient client){
		super(client);
		this.contentView = contentView;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType,
			String capture) {
		// acceptType and capture are not read; the chooser always asks for image types.
		contentView.mUploadMessage = uploadMsg;
		Intent i = new Intent(android.content.Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		contentView.context.startActivityForResult(
				Intent.createChooser(i, contentView.context.getString(R.string.WebView_FileUpload)),
				1);
	}

	@SuppressWarnings("rawtypes")
	@Override 
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		contentView.mUploadMessage = uploadMsg;
		Intent i = new Intent(android.content.Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		contentView.context.startActivityForResult(
				Intent.createChooser(i, contentView.context.getString(R.string.WebView_FileUpload)),
				1);
	}

	@SuppressWarnings("rawtypes")
	@Override 
	public final void openFileChooser(ValueCallback uploadMsg) {
		// While a callback is still stored, this overload starts no second chooser. The other two
		// overloads overwrite the stored callback instead.
		if (contentView.mUploadMessage == null) {
			contentView.mUploadMessage = uploadMsg;
			Intent i = new Intent(android.content.Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			contentView.context.startActivityForResult(
					Intent.createChooser(i, contentView.context.getString(R.string.WebView_FileBrowser)),
					1);
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {

		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext)
				.setTitle(R.string.Dialog_Dialog)
				.setMessage(message)
				.setNegativeButton(R.string.Button_Dismiss,
						new AlertDismissListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The page's alert is cancelled at once, so the script does not wait for the dialog's
		// button. Returning true keeps WebView from showing its own alert.
		result.cancel();
		return true;

	}

}
