/*
 * Seeks the activity's player when the user drags the seek bar, turning the bar's position into a
 * time in the media.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2955519.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity a) {
        this.activity=a;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser)
        {
            // Target is progress divided by max, times duration: progress 25 of max 100 on a
            // 200000 ms track seeks to 50000 ms. The 1.0 forces floating-point division.
            MediaPlayerActivity.getPlayer(activity).seekTo((int)(progress*1.0/seekBar.getMax()*MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }
}
