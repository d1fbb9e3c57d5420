/*
 * Handler for a payment result string that arrives in msg.obj with what set to 1; messages with
 * any other what are ignored. It cuts the resultStatus value out of the string and checks the
 * signature against the pay config's signKey. Status {9000} sets a result code, finishes the
 * activity and opens BaseActivity with buyok set to true. Any other status shows a message looked
 * up by name, and any parsing error shows the raw string.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;

/**
 * 支付,处理支付宝支付结果
 */
public final class PayResultHandler2 extends Handler
{
    private WeShopPayActivity activity;

    /**
     * 初始化构造参数
     * 
     * @param activity
     *            WeShopPayActivity类对象
     */
    public PayResultHandler2(WeShopPayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        try
        {
            // The cast happens before what is checked, so a non-String obj throws into the outer
            // catch, even for messages that would be ignored.
            String ret = (String)msg.obj;
            switch (msg.what)
            {
                case 1:
                    activity.dismissProgress();
                    try
                    {
                        String start = "resultStatus=";
                        // The status is kept with its braces. For text containing
                        // resultStatus={9000};, begin points at the opening brace and end at the
                        // closing one, so result is {9000}. If no closing brace follows, end is
                        // -1, substring throws, and the inner catch shows the raw string.
                        int begin = ret.indexOf(start) + start.length();
                        int end = ret.indexOf("}", begin);
                        String result = ret.substring(begin, end + 1);
                        PayResultParser payparser = new PayResultParser(ret);
                        // A checkSign return of 1 is treated as a signature failure: only the
                        // error dialog is shown, and the status is not acted on.
                        if (payparser.checkSign(WeShopPayActivity.getPayConfig(activity).signKey) == 1)
                        {
                            Logger.showDialog(activity, activity.getString(R.string.confirm_memo),
                                    activity.getResources().getString(R.string.alpay_error_sign), android.R.drawable.ic_dialog_alert);
                        }
                        else
                        {
                            if (result.equals("{9000}"))
                            {
                                // If the pay activity was opened with request code 60235, that
                                // same code is returned as the result; otherwise the result is 1.
                                if (WeShopPayActivity.getRequestCode(activity) != 60235)
                                {
                                    activity.setResult(1);
                                }
                                else
                                {
                                    activity.setResult(60235);
                                }
                                activity.finish();
                                // 支付成功，自动导向支付确认界面
                                Intent paysuc = new Intent(activity.getBaseContext(), BaseActivity.class);
                                ActionItem item = new ActionItem();
                                item.type = 200003;
                                paysuc.putExtra("buyok", true);
                                paysuc.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                                paysuc.putExtra("ActionItem", item);
                                activity.startActivityForResult(paysuc, 60234);
                            }
                            else
                            {
                                // The resource name is alpay_error_ plus the status without
                                // braces, so {1234} looks up alpay_error_1234. An unknown name
                                // gives id 0, getString then throws, and the catch below shows the
                                // raw string.
                                int id = activity.getResources().getIdentifier(
                                        "alpay_error_" + result.substring(1, result.length() - 1), "string", activity.getPackageName());
                                Logger.showDialog(activity, activity.getString(R.string.confirm_memo), activity.getString(id),
                                        R.drawable.button_address_dot);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Logger.showDialog(activity, activity.getString(R.string.confirm_memo), ret, R.drawable.button_address_dot);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
        catch (Exception e)
        {
            // The outer catch only logs, so a failure in dismissProgress or in the cast of msg.obj
            // is not shown to the user.
            e.printStackTrace();
        }
    }
}
