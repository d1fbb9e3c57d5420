/*
 * Background job that asks the server whether an order was paid. It builds a WsOrderPayCheck URL
 * from the activity's TID and TIDs plus the common parameters, requests it, and parses the reply
 * with PayCheckResult. Each outcome is posted to the activity's handler: PaySuccessRunnable,
 * PayCheckFailedRunnable, or a connection-failure toast. The listener and dialog fields are kept
 * for those runnables.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;

final class PayCheckTask implements Runnable
{
    final PayCheckDialogClickListener listener;

    final DialogInterface dialog;

    PayCheckTask(PayCheckDialogClickListener tmplistener, DialogInterface tmpdialog)
    {
        listener = tmplistener;
        dialog = tmpdialog;
    }

    @Override
    public final void run()
    {
        try
        {
            WeShopPayActivity activity = listener.activity;
            long tid = WeShopPayActivity.getTid(listener.activity);
            String tids = WeShopPayActivity.getTids(listener.activity);
            // TID and TIDs are appended without URL encoding, so tids must already be valid inside
            // a query string.
            String RequestURL = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + AppConfig.pageExtension
                    + "?TID=" + tid + "&TIDs=" + tids + AppConfig.getCommonParams(activity);

            // 解析返回XML
            PayCheckResult payres = new PayCheckResult(HttpHelper.request(activity, RequestURL, 0, true, false));
            // Counts as paid only when the request succeeded and the order is marked paid. Results
            // are posted to the activity's handler so the follow-up leaves this worker thread. An
            // exception posts the connection failure.
            if (payres.status.success && payres.paid)
            {
                // 支付成功，关闭Activity
                WeShopPayActivity.getHandler(listener.activity).post(new PaySuccessRunnable(this));
            }
            else
            {
                WeShopPayActivity.getHandler(listener.activity).post(new PayCheckFailedRunnable(this));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The toast is posted to the activity's handler instead of being shown from this
            // worker thread, because a Toast needs a thread with a looper.
            WeShopPayActivity.getHandler(listener.activity).post(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast.makeText(listener.activity, R.string.tips_connect_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
