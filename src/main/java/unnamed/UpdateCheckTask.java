/*
 * Asks the server whether an app update exists and passes the outcome to the options activity's
 * handler. A successful reply becomes a multi-line message with the current and new versions,
 * posted with the download URL as UpdateAvailableTask. A refused reply posts UpdateFailureTask
 * with the response, and any exception posts UpdateErrorTask with that exception.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2955519.R;

final class UpdateCheckTask implements Runnable {
    final OptionClickListenerThree listener;

    UpdateCheckTask(OptionClickListenerThree optionClickListenerThree) {
        listener = optionClickListenerThree;
    }

    @Override
    public final void run() {
        try {
            Context context = listener.adapter.activity;
            String url = AppConfig.getServerUrl(context, "") + "/utility/Update." + AppConfig.pageExtension
                    + "?" + AppConfig.getCommonParams(context);
            UpdateResponse response = new UpdateResponse(
                    HttpHelper.request(context, url, 0, true, true));

            if (response.status.success) {
                // The lines are joined with "\n", and each label is followed by a full-width colon
                // and then its value.
                String msg = listener.adapter.activity.getString(2131165288) + "："
                        + listener.adapter.activity.getString(R.string.alert_update_alert) + "\n"
                        + listener.adapter.activity.getString(R.string.alert_update_current_version) + "："
                        + response.currentVersion + "\n"
                        + listener.adapter.activity.getString(R.string.alert_update_new_version) + "："
                        + response.newVersion;
                listener.adapter.activity.handler.post(new UpdateAvailableTask(this, msg, response.downloadUrl));
            } else {
                listener.adapter.activity.handler.post(new UpdateFailureTask(this, response));
            }
        } catch (Exception e) {
            listener.adapter.activity.handler.post(new UpdateErrorTask(this, e));
        }
    }
}
