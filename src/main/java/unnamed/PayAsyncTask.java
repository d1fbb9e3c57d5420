/*
 * Requests payment details for an order in the background, then starts the payment path chosen by
 * the pay type on the UI thread. doInBackground builds the PayGet request from the ActionItem,
 * stores the parsed PayGetResponse on the activity and returns whether it succeeded. onPostExecute
 * reads that stored response: pay type 1 submits the order info through PayOrderSubmitter, and pay
 * type 2 checks the order with PayResultChecker. Failures end in a pay-error toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2955519.PaylistActivity;
import cn.ralrotra.client2955519.R;

public final class PayAsyncTask extends AsyncTask {
    final PaylistActivity activity;
    private ActionItem params;
    private Context context;
    /**
     * Selects the branch in onPostExecute and is also sent to the server as PayType.
     */
    private int payType;

    @Override
    protected final Object doInBackground(Object[] voids) {
        return requestPayment();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // requestPayment returns a Boolean on every path, which doInBackground passes through as
        // the result.
        Boolean succeeded = (Boolean) result;
        if (succeeded) {
            try {
                switch (this.payType) {
                case 1:
                    // The request progress is replaced by a pay-prepare progress dialog, kept on
                    // the activity through setDialog, only when submission returns true.
                    if (new PayOrderSubmitter()
                            .submit(PaylistActivity.getPayResponse(this.activity).orderInfo,
                                    PaylistActivity.getPayHandler(this.activity), 1,
                                    this.activity)) {
                        this.activity.dismissProgress();
                        PaylistActivity.setDialog(this.activity,
                                AlertHelper.showProgress(this.activity, null,
                                        this.activity.getString(R.string.paylist_pay_prepare),
                                        false));
                    }
                    break;
                case 2:
                    this.activity.dismissProgress();
                    String strOrderNo = PaylistActivity.getPayResponse(this.activity)
                            .orderInfo;
                    // A nonzero result from the check with code "00" opens an alert whose confirm
                    // and cancel buttons are handled by the pay dialog listeners; a result of zero
                    // shows nothing more.
                    if (PayResultChecker
                            .check(this.activity, null, null,
                                    strOrderNo, "00") != 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                        		this.activity);
                        builder.setIcon(R.drawable.alpay_input_error)
                                .setTitle(R.string.alert_info)
                                .setMessage(R.string.paylist_alipay_wrong)
                                .setPositiveButton(
                                        R.string.alert_confirm,
                                        new PayDialogConfirmListener(this))
                                .setNegativeButton(
                                        R.string.alert_cancel,
                                        new PayDialogCancelListener(this));
                        builder.create().show();
                    }
                    break;
                }
            } catch (Exception e) {
                // Errors while starting either path end in the pay-error toast.
                Toast.makeText(this.activity,
                        R.string.pay_error,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            this.activity.dismissProgress();
            Toast.makeText(this.activity, R.string.pay_error,
                    Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    public PayAsyncTask(PaylistActivity activity, ActionItem item, Context ctx, int orderPayTypeId) {
        this.activity = activity;
        this.params = item;
        this.context = ctx;
        this.payType = orderPayTypeId;
    }

    private Boolean requestPayment() {
        boolean result = true;
        try {
            // Example: actionId 5, sourceId 7, zid 9 and payType 2 give
            // "/pay/PayGet.<ext>?ActionID=5&SourceID=7&ZID=9" followed by the item's params, then
            // "&PayType=2&UIControl=" with the item's value and the common parameters.
            String url = AppConfig.getServerUrl(this.context, this.params.host)
                    + "/pay/PayGet."
                    + AppConfig.pageExtension
                    + "?ActionID="
                    + this.params.actionId
                    + "&SourceID="
                    + this.params.sourceId
                    + "&ZID="
                    + this.params.zid
                    + this.params.params
                    + "&PayType="
                    + this.payType
                    + "&UIControl="
                    + this.params.uiControl
                    + AppConfig.getCommonParams(this.context);

            Context context = this.context;
            ActionItem actionItem = this.params;
            // The item's retry count is passed through, and the fourth argument is true only when
            // that count is zero or more.
            int retryCount = actionItem.retryCount;
            PaylistActivity.setPayResponse(this.activity, new PayGetResponse(
                    HttpHelper.request(context, url,
                            retryCount, retryCount >= 0, false)));
            // The response stays on the activity so that onPostExecute and the result handler can
            // read it later; a non-success status or any exception makes this method return false.
            if (!PaylistActivity.getPayResponse(this.activity).status.success) {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
