/*
 * Starts one shake round on a CShakeView. Nothing happens while the view is busy. If no result is
 * showing, a fresh shake starts; otherwise the current layout type's result view is animated away
 * and the shake restarts. Each started round then hides the overlay and plays sound 1 at the music
 * stream's volume.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralrotra.client2955519.view.CShakeView;

public class ShakeViewController {

    public final CShakeView view;

    public ShakeViewController(CShakeView v) {
        view = v;
    }

    public void shake() {
        
        if (CShakeView.isBusy(view)) {
            return;
        }

        if (CShakeView.getResultPanel(view).getVisibility() == View.GONE) {
            view.startShake();
        }
        else {
            // Only layout types 11, 12, 18 and 19 get the hide animation; any other type restarts
            // without it.
            switch (CShakeView.getLayoutType(view)) {
                case 11:
                    CShakeView.getTypeElevenView(view).startAnimation(CShakeView.getHideAnimation(view));
                    break;
                case 12:
                    CShakeView.getTypeTwelveView(view).startAnimation(CShakeView.getHideAnimation(view));
                    break;
                case 18:
                    CShakeView.getTypeEighteenView(view).startAnimation(CShakeView.getHideAnimation(view));
                    break;
                case 19:
                    CShakeView.getTypeNineteenView(view).startAnimation(CShakeView.getHideAnimation(view));
                    break;
            }

            view.restartShake();
        }

        CShakeView.getOverlayView(view).setVisibility(View.INVISIBLE);

        // 按当前媒体音量播放音效
        SoundPlayer player = CShakeView.getSoundPlayer(view);
        // The ratio is 0 to 1, e.g. 7 of 15 gives about 0.47.
        float volume = (float) player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Plays at the same level on both channels, with priority 1, no loop and normal rate;
        // sound 1 must already be loaded.
        player.soundPool.play((Integer) player.soundIds.get(1), volume, volume, 1, 0, 1.0F);

    }

}
