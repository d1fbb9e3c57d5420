/*
 * Moves the user-info view in timed steps. The background work splits a total distance into
 * step-sized pieces and publishes one update per piece, sleeping 10 ms between them. Each update
 * offsets the view by one step, and the last step covers only what remains.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopUserInfoView userInfoView;
    ProgressAnimationTask(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    /**
     * integers[0] is the total distance and integers[1] is the step, whose sign gives the
     * direction. The step count rounds up, so 25 with -10 gives 3 steps, and a zero step throws.
     */
    final public Void doInBackground(Integer...integers) {
        int counter = 0;
        if (integers[0] % Math.abs(integers[1]) == 0) {
            counter = integers[0] / Math.abs(integers[1]);
        } else {
            counter = integers[0] / Math.abs(integers[1]) + 1;
        }
        for (int i = 0; i < counter; i++) {
            publishProgress(integers[0], integers[1], i+1);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    final protected void onProgressUpdate(Integer... progress) {
        int count = 0;
        // distance still left after this step; the last step only covers what remains
        int remaining = progress[0] - Math.abs(progress[1]) * progress[2];
        // Example with 25 and -10: on the third step the remainder is -5, so count is -(10-5) =
        // -5. The offsets are -10, -10, -5.
        if (remaining > 0) {
            count = progress[1];
        } else {
            if (progress[1] < 0)
                count = -(Math.abs(progress[1]) - Math.abs(remaining));
            else
                count = (Math.abs(progress[1]) - Math.abs(remaining));
        }
        WeShopUserInfoView.offsetBy(userInfoView, count);
    }

    protected final void onPreExecute() {
        // This runs on the thread that calls execute, so it raises that thread's priority rather
        // than the background worker's.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
