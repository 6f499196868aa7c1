// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.audio.sound;

import android.media.SoundPool;

/**
 * Owns the SoundPool; the master volume is applied to each sound when it plays.
 */
public class SoundManager {

    private static final int MAX_STREAMS = 5;

    private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(MAX_STREAMS).build();
    private float mMasterVolume = 1;

    SoundPool getSoundPool() {
        return mSoundPool;
    }

    public float getMasterVolume() {
        return mMasterVolume;
    }

    public void setMasterVolume(final float pMasterVolume) {
        mMasterVolume = pMasterVolume;
    }

    public void onResume() {
        mSoundPool.autoResume();
    }
}
