/*
 * Loads a module page in the background while a loading dialog is shown. With a non-negative mode,
 * a successful page opens BaseActivity with the page and the item's fields as extras. With a
 * negative mode, the page is embedded as a ModulePageView in the given layout. A failed response
 * shows its message, a failed fetch shows a generic message, and the dialog is dismissed at the
 * end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.component.LayoutRelative;
import cn.ralrotra.client2955519.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
	private Context context;
	private ModulePage page;
	private ActionItem item;
	private String path;
	private int mode;
	private InnerItem innerItem;
	private Intent intent;
	private LoadingDialog dialog;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;

	public ModulePageLoadTask(Context context, ActionItem item, String path, int mode,
			InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.path = path;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The dialog is created and shown in the constructor, so the task must be built on the UI
		// thread with a context that can show a dialog.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private ModulePage loadModulePage() {
		try {
			// The request is the item's action parameter with the path appended, for example id=3
			// and &p=2 give id=3&p=2.
			this.page = Logger.fetchModulePage(this.context, this.item.moduleKey, this.item.actionParam + this.path);
		} catch (Exception e) {
			// A thrown fetch leaves page null, and onPostExecute then shows the generic failure
			// message.
			e.printStackTrace();
		}
		return this.page;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadModulePage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ModulePage loadedPage = (ModulePage) result;
		// Checks the field rather than the result argument, though both hold the same page.
		if (this.page != null) {
			if (this.page.response.success) {
				// a negative mode embeds the page into the given layout instead of opening an activity
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ModulePage", this.page);
					this.intent.putExtra("ActionItem", this.item);
					this.intent.putExtra("ZID", this.item.zid);
					this.intent.putExtra("ActionID", this.item.actionId);
					this.intent.putExtra("SourceID", this.item.sourceId);
					this.intent.putExtra("ActionParam", this.item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the opened activity is left out of the back stack.
					if (!this.item.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 0 starts the activity. Mode 1 starts it for a result with request code
					// 60234 and needs the context to be an Activity. Any other positive mode only
					// builds the intent.
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					// This path needs the context to be a BaseActivity and needs the layout and
					// its params passed in.
					ModulePageView view = new ModulePageView(this.context);
					view.setLayoutParams(this.layoutParams);
					view.bind((BaseActivity) this.context, this.item, this.page);
					this.layout.addView(view);
				}
			} else {
				ActionLauncher.showMessage((Activity) this.context, this.page.response.message, this.page.response);
			}
		} else {
			// A null page means the fetch threw, so a fixed message string is shown with no
			// response.
			ActionLauncher.showMessage((Activity) this.context, this.context.getString(2131165199), null);
		}
		// Dismissed on every path, after the page has been opened, embedded or reported.
		this.dialog.dismiss();
		super.onPostExecute(loadedPage);
	}
}
