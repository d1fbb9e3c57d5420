package unnamed;

import android.content.Context;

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

            ActionResult result = new ActionResult(
                    HttpHelper.request(context, url, 0, true, false).getNode("StatusInfo"));
            if (result.success) {
                clickListener.listener.adapter.activity.handler.post(new LogoutSuccessTask(this));

            } else {
                clickListener.listener.adapter.activity.handler.post(new LogoutFailureTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
