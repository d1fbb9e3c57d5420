/*
 * Background task that shows a loading dialog as soon as it is constructed and fetches the address
 * book off the UI thread. Back on the UI thread it dismisses the dialog and then reports a
 * failure. On success it opens BaseActivity with a fresh ActionItem that keeps the original title.
 * The item is type 211 when there are no addresses, or type 210 with the book attached as
 * ReceiverInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

/**
 * 收货地址（类型 210）：取地址簿，同下单界面的收货地址一行：没有地址时打开新增地址（211），否则打开地址列表
 */
public final class AddressBookTask extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private LoadingDialog loadingDialog;

	public AddressBookTask(Context context, ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Any exception, including a parse error, becomes a null result, which onPostExecute
		// reports as a connection failure.
		try {
			return Logger.loadAddressBook(context);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		loadingDialog.dismiss();
		AddressBook book = (AddressBook) result;
		if (book == null) {
			Toast.makeText(context, R.string.tips_connect_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!book.response.success) {
			// The cast requires the task to have been created with an Activity as its context.
			ActionLauncher.showMessage((Activity) context, book.response.message, book.response);
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		ActionItem item = new ActionItem();
		item.title = actionItem.title;
		// An empty book opens the add form marked as a first entry and not an edit.
		if (book.addresses.isEmpty()) {
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			item.type = 211;
		} else {
			intent.putExtra("ReceiverInfo", book);
			item.type = 210;
		}
		intent.putExtra("ActionItem", item);
		context.startActivity(intent);
	}
}
