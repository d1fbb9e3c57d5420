package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopArgueActivity;

import org.json.JSONObject;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable
{
    private ArgueSubmitClickListener owner;

    ArgueSubmitTask(ArgueSubmitClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        String url;
        try
        {
            WeShopArgueActivity activity = owner.activity;
            // The order's action parameter is placed right after "?", so it must already be a query
            // string of name=value pairs.
            String tidinfo = WeShopArgueActivity.getOrder(owner.activity).actionParam;
            String msg = WeShopArgueActivity.getMessageInput(owner.activity).getText().toString();
            // The message is encoded with the platform default charset. getUrlParams follows it
            // with no separator added here.
            url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?" + tidinfo
                    + "&msg=" + URLEncoder.encode(msg) + AppConfig.getCommonParams(activity);

            // 解析返回XML
            final ActionResponse response = new ActionResponse(
                    new JSONObject(HttpHelper.request(activity, url, 0, true, false)).getJSONObject("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
            // On failure the server message is shown on the UI thread. On success 60235 is
            // returned to the caller. An exception closes the dialog and shows the connection failure.
            if (!response.success)
            {
                // 失败，在主线程提示失败
                owner.activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else
            {
                // 成功，关闭Activity
                owner.activity.setResult(60235);
                owner.activity.finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
            owner.activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast.makeText(owner.activity, R.string.tips_connect_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
