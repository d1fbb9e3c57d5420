package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2955519.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity a) {
        this.activity=a;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar arg0) {
    }
    @Override
    public final void onStartTrackingTouch(SeekBar arg0) {
    }
    @Override
    public final void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
        if(arg2)
        {
            MediaPlayerActivity.getPlayer(activity).seekTo((int)(arg1*1.0/arg0.getMax()*MediaPlayerActivity.getPlayer(activity).getDuration()));
            arg0.setProgress(arg1);
        }
    }
}
