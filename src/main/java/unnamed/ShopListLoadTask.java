/*
 * Loads a page of nearby shops off the UI thread, then either opens a screen carrying the result
 * or embeds a view that shows it. The constructor shows a loading dialog at once, and
 * doInBackground fetches through loadShopList. onPostExecute, on the UI thread, routes the result
 * by mode and closes the dialog. The request is filtered by the first district's id, or by 0 when
 * there are no districts, and asks for 10 shops per page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.LayoutRelative;
import cn.ralrotra.client2955519.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask<Object, Object, ShopList> {
    private ActionItem action;
    private Context context;
    /**
     * A mode of 0 starts the screen, 1 starts it for a result, any other non-negative value builds
     * the intent but starts nothing, and a negative value embeds the shops in container.
     */
    private int mode;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;
    private ArrayList<CityItem> districts = new ArrayList();
    private Intent intent;
    private LoadingDialog progressDialog;
    private ShopList shopList;
    private int page;

    public ShopListLoadTask(Context context, ActionItem action, int mode,
                            ArrayList<CityItem> districts, int page, InnerItem item,
                            LayoutRelative container,
                            RelativeLayout.LayoutParams params) {
        this.action = action;
        this.context = context;
        this.mode = mode;
        this.container = container;
        this.params = params;
        this.districts = districts;
        this.page = page;
        // The dialog is shown before the task runs, and onPostExecute dismisses it whatever the
        // result.
        this.progressDialog = LoadingDialog.create(this.context);
        this.progressDialog.show();
    }

    @Override
    protected final ShopList doInBackground(Object[] params) {
        this.shopList = this.loadShopList();
        return this.shopList;
    }

    @Override
    protected final void onPostExecute(ShopList result) {
        if (result != null) {
            if (result.status.success) {
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    // The intent carries the whole result, the district list and the action, plus
                    // the action's zid, action id, source id and parameter as separate extras.
                    this.intent.putExtra("ShopList", result);
                    this.intent.putExtra("DistrictList", this.districts);
                    this.intent.putExtra("ActionItem", this.action);
                    this.intent.putExtra("ZID", this.action.zid);
                    this.intent.putExtra("ActionID", this.action.actionId);
                    this.intent.putExtra("SourceID", this.action.sourceId);
                    this.intent.putExtra("ActionParam", this.action.actionParam);
                    // Mode 1 casts the context to Activity, and the started screen's result
                    // returns to it with request code 60234.
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(
                                this.intent, 60234);
                    }
                } else {
                    // a negative mode shows the shops inline inside the given container
                    WeShopAroundView aroundView = new WeShopAroundView(this.context);
                    aroundView.setLayoutParams(this.params);
                    // The inline path casts the context to BaseActivity, so the context must be of
                    // that type here.
                    aroundView.setData((BaseActivity) this.context, this.districts,
                            this.action, result);
                    this.container.addView(aroundView);
                }
            } else {
                // An unsuccessful status shows the server's message along with the status object,
                // with the context cast to Activity.
                ActionLauncher.showMessage((Activity) this.context,
                        result.status.message, result.status);
            }
        } else if (MyApplication.isLoggedIn) {
            // A null result gets the generic failure message rather than a server status; not
            // logged in, the login screen and its message are already shown.
            ActionLauncher.showMessage((Activity) this.context,
                    this.context.getString(R.string.tips_connect_failed), null);
        }

        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private ShopList loadShopList() {
        try {
            if (ImageUtils.checkLogin(this.context)) {
                // When districts were given, only the first entry's id is sent; the empty string
                // and the page size of 10 are the same for every request.
                if (this.districts.size() > 0) {
                    this.shopList = Logger.getShopList(this.context, this.districts.get(0).id, "", this.page, 10);
                } else {
                    this.shopList = Logger.getShopList(this.context, 0, "", this.page, 10);
                }
            } else {
                // When not logged in, no request is made and null is returned, and onPostExecute
                // shows no other message.
                ActionLauncher.showMessage((Activity) this.context,
                        this.context.getString(R.string.around_not_logged_in),
                        null);
            }
        } catch (Exception e) {
            // After an exception, shopList keeps its previous value, which is null unless an
            // earlier call set it, and the dialog is closed before onPostExecute runs.
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.shopList;
    }
}
