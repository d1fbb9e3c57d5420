/*
 * Creates a pool that plays at most one stream at a time on the music stream, and loads the shake
 * sound. soundIds maps key 1 to the id the pool returned for that sound.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import cn.ralrotra.client2955519.R;

import java.util.HashMap;

/**
 * 音效：声音 1 为摇一摇的声音，按媒体音量播放
 */
public final class SoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool;
	public HashMap soundIds = new HashMap();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundIds.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
