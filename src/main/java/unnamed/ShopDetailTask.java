/*
 * Loads one shop location's detail in the background and shows it. The constructor creates and
 * shows a loading dialog at once. doInBackground requests the wslocdetails page for locId, but
 * only when the user is logged in. onPostExecute runs on the UI thread and, depending on mode,
 * either starts BaseActivity with the detail or adds a WeShopAroundDetailView to the given
 * container. It ends by dismissing the dialog.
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
import cn.ralrotra.client2955519.view.WeShopAroundDetailView;

public final class ShopDetailTask extends AsyncTask<Object, Object, Object> {
    /**
     * Supplies the started activity's extras and its keepHistory choice. It is read only when mode
     * is 0 or above.
     */
    private ActionItem actionItem;

    /**
     * Cast to Activity or BaseActivity to start activities, show messages and host the inline
     * view, so those paths need an Activity here.
     */
    private Context context;

    /**
     * Passed through unchanged as the "InnerItem" extra.
     */
    private InnerItem innerExtra;

    private Intent intent;

    // 0 starts the detail activity, 1 starts it for a result, below 0 shows the detail inside the container
    private int mode;

    private ShopDetailResult result;

    /**
     * Created and shown by the constructor, dismissed in onPostExecute, and also dismissed in
     * loadShopDetail when the request throws.
     */
    private LoadingDialog progress;

    /**
     * Sent as the locId query parameter of the detail request.
     */
    private int locId;

    /**
     * Used only when mode is below 0: the detail view gets layoutParams and is added to this
     * container.
     */
    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;


    @Override
    protected final Object doInBackground(Object[] params) {

        // Runs on AsyncTask's worker thread. The params are ignored, because every input was given
        // to the constructor.
        return loadShopDetail();

    }

    @Override
    protected final void onPostExecute(Object object) {
        // A null result or one without detail shows the loading_fail message instead, unless the
        // user is not logged in.
        ShopDetailResult shopDetailResult = (ShopDetailResult) object;

        if ((shopDetailResult != null) && (shopDetailResult.detail != null)) {

            // Example: mode 0 starts the activity and mode 1 starts it for result 60234. A mode
            // above 1 builds the intent but starts neither.
            if (mode >= 0) {
                Logger.debug("AppDebug", "ActionHandle  shopDetail...." + actionItem.type);
                Logger.debug("AppDebug", "ActionHandle  shopDetail...." + shopDetailResult);
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("AroundShopDetail", shopDetailResult.detail);
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerExtra);

                // Without keepHistory the screen is launched with FLAG_ACTIVITY_NO_HISTORY, so it
                // is not kept in the back stack once the user leaves it. setFlags also replaces
                // any flags set before.
                if (!actionItem.keepHistory)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (mode == 0)

			   {

					context.startActivity(intent);

			   }

				else if (mode == 1)

			   {

					((Activity) context).startActivityForResult(intent, 60234);

			   }
            }else{
                // Inline mode builds the detail view here on the UI thread and appends it to the
                // container with the stored layout params.
                WeShopAroundDetailView aroundShopDetailView = new WeShopAroundDetailView(context);
                aroundShopDetailView.setLayoutParams(layoutParams);
                aroundShopDetailView.setData((BaseActivity) context, shopDetailResult.detail);
                container.addView(aroundShopDetailView);
            }

        } else if (MyApplication.isLoggedIn) {
            // Not logged in, the login screen and its message are already shown.
            ActionLauncher.showMessage((Activity) context, context.getString(R.string.loading_fail), null);
        }
        // Reached for every result, including the null returned when not logged in.
        progress.dismiss();
        super.onPostExecute(shopDetailResult);

    }

	public ShopDetailTask(Context context, ActionItem actionItem,
			int mode, int locId, InnerItem innerExtra, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		       this.actionItem = actionItem;
		       this.context = context;
		       this.mode = mode;
		       this.innerExtra = innerExtra;
		       this.container = container;
		       this.layoutParams = layoutParams;
		       this.locId = locId;
		       // The dialog appears as soon as the task is constructed, before execute is called.
		       progress = LoadingDialog.create(context);
		       progress.show();
	}



    /**
     * Runs on the background thread. It sends a request only when logged in, and otherwise shows
     * the jump_login message. Not logged in or an exception both return null; onPostExecute shows
     * the load failure only for the exception.
     */
    private ShopDetailResult loadShopDetail() {
       ShopDetailResult shopDetailResult = null;
        try {
            if (ImageUtils.checkLogin(context)) {
                // The URL is the server base, the wslocdetails page with the configured extension,
                // the locId parameter and then the common parameters. For example, locId 42 adds
                // "?locId=42" before the common parameters.
                shopDetailResult = new ShopDetailResult(HttpHelper.request(context,
                        AppConfig.getServerUrl(context, "") + "/weshop/shoploc/wslocdetails." + AppConfig.pageExtension + "?locId=" + locId + AppConfig.getCommonParams(context), 0, true, false));
                result = shopDetailResult;
            } else {
                ActionLauncher.showMessage((Activity) context, context.getString(R.string.jump_login), null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            progress.dismiss();
        }
        // null reaches onPostExecute both when the user is not logged in and when the request
        // throws.
        return shopDetailResult;
    }

}
