/*
 * Handles payment-result messages for the pay screen; only what 1 is acted on. For that case it
 * closes the progress dialog, extracts the braced status after "resultStatus=" and checks the
 * result's signature with the sign key from the stored pay response. A check returning 1 shows a
 * sign-error dialog, status {9000} finishes the screen with the action item's uiControl as the
 * result, and any other status shows the string resource named after that status.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2955519.PaylistActivity;
import cn.ralrotra.client2955519.R;

public final class PayResultHandler extends Handler {
    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            String strRet = (String) msg.obj;
            switch (msg.what) {
            case 1:
                this.activity.dismissProgress();
                try {
                    // The status code is the "{...}" part that follows "resultStatus="
                    int sIndex = strRet.indexOf("resultStatus=");
                    // Example: for "resultStatus={6001};memo=x", the search for "}" starts after
                    // the equals sign, and the substring ending at eIndex + 1 keeps both braces,
                    // giving "{6001}".
                    int eIndex = strRet.indexOf("}", sIndex
                            + "resultStatus=".length());
                    String resultStatus = strRet.substring(sIndex
                            + "resultStatus=".length(), eIndex + 1);
                    // The signature is checked before the status, so the status is acted on only
                    // when checkSign does not return 1.
                    if (new PayResultParser(strRet).checkSign(PaylistActivity.getPayResponse(this.activity).signKey) == 1) {
                        Logger.showDialog(this.activity,
                                this.activity.getString(R.string.alert_info),
                                this.activity.getResources().getString(R.string.alpay_error_sign),
                                android.R.drawable.ic_dialog_alert);
                    } else if (resultStatus.equals("{9000}")) {
                        this.activity.setResult(this.activity.actionItem.uiControl);
                        this.activity.finish();
                    } else {
                        // The braces are stripped to build the resource name; for example, {6001}
                        // looks up alpay_error_6001 among this package's strings.
                        Logger.showDialog(this.activity,
                                this.activity.getString(R.string.alert_info),
                                this.activity.getString(this.activity.getResources()
                                        .getIdentifier(
                                                "alpay_error_"
                                                        + resultStatus.substring(1,
                                                                resultStatus.length() - 1),
                                                "string",
                                                this.activity.getPackageName())),
                                R.drawable.error);
                    }
                } catch (Exception e) {
                    // A parsing or lookup failure, such as a status with no matching string, falls
                    // back to a dialog showing the raw result text.
                    e.printStackTrace();
                    Logger.showDialog(this.activity,
                            this.activity.getString(R.string.alert_info),
                            strRet, R.drawable.error);
                }
                break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
