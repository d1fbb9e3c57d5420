/*
 * Performs the logout request on the thread that LogoutClickListener starts and reports back
 * through the options activity's handler. The URL is built from the server address, the page
 * extension and the common parameters. The reply's StatusInfo object is read into an
 * ActionResponse; its success flag posts LogoutSuccessTask, and otherwise LogoutFailureTask is
 * posted.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

final class LogoutTask implements Runnable {
    final LogoutClickListener clickListener;

    LogoutTask(LogoutClickListener logoutClickListener) {
        clickListener = logoutClickListener;
    }

    @Override
    public final void run() {
        try {
            Context context = this.clickListener.listener.adapter.activity;
            String url = AppConfig.getServerUrl(context, "") + "/weshop/login/WsUserLogout."
                    + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);

            ActionResponse result = new ActionResponse(
                    new JSONObject(HttpHelper.request(context, url, 0, true, false)).getJSONObject("StatusInfo"));
            if (result.success) {
                clickListener.listener.adapter.activity.handler.post(new LogoutSuccessTask(this));

            } else {
                clickListener.listener.adapter.activity.handler.post(new LogoutFailureTask(this));
            }
        } catch (Exception e) {
            // Network and JSON errors are reported the same way as a refused logout.
            e.printStackTrace();
            clickListener.listener.adapter.activity.handler.post(new LogoutFailureTask(this));
        }

    }
}
