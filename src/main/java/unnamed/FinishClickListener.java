/*
 * Click handler that calls finish on the MediaPlayerActivity it was built with, closing that
 * screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.MediaPlayerActivity;

public final class FinishClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public FinishClickListener(MediaPlayerActivity activity) {
        this.activity=activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
