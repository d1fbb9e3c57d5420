/*
 * Reports progress in fixed-size steps while the activity shows its loading state. It takes an
 * Integer array of total and step, publishes one update per step, and turns each update into that
 * step's amount for BaseActivity.setProgress.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2955519.BaseActivity;

public final class ProgressTask extends AsyncTask {
    private BaseActivity activity;

    public ProgressTask(BaseActivity activity1) {
        super();
        this.activity=activity1;
    }

    @Override
    protected final Object doInBackground(Object[] arg0) {
        Integer integers[] = (Integer[])arg0;
        // The step count is total divided by the absolute step, rounded up. For total 10 and step
        // 3 the division gives 3 and the remainder adds 1, so there are 4 updates. A step of zero
        // throws ArithmeticException.
        int i = integers[0] / Math.abs(integers[1]);
        if (integers[0] % Math.abs(integers[1]) != 0) {
            i++;
        }
        for (int j = 0; j < i; j++) {
            publishProgress(new Integer[]{
                integers[0], integers[1], j + 1
            });
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        BaseActivity.setLoading(activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer integers[] = (Integer[]) values;
        int progress = 0;
        int i = Math.abs(integers[1]) * integers[2];
        int j = integers[0] - i;
        // Full steps report the step itself and the last step reports what is left. For 10 and 3,
        // update 4 gives j = 10 - 12 = -2, so progress is 3 - 2 = 1. A negative step gives the
        // same amounts negated.
        if (integers[1] < 0) {
            if (j > 0) {
                progress = integers[1];
            } else {
                progress = -(Math.abs(integers[1]) - Math.abs(j));
            }
        } else {
            if (j > 0) {
                progress = integers[1];
            } else {
                progress = Math.abs(integers[1]) - Math.abs(j);
            }
        }
        BaseActivity.setProgress(activity, progress);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setLoading(activity, true);
        // onPreExecute runs on the main thread, so this raises that thread's priority.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
