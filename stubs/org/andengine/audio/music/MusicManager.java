// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.audio.music;

import java.util.ArrayList;

/**
 * Applies its master volume to every music it made.
 */
public class MusicManager {

    private final ArrayList<Music> mMusics = new ArrayList<Music>();
    private float mMasterVolume = 1;

    void add(final Music pMusic) {
        mMusics.add(pMusic);
    }

    void remove(final Music pMusic) {
        mMusics.remove(pMusic);
    }

    public float getMasterVolume() {
        return mMasterVolume;
    }

    public void setMasterVolume(final float pMasterVolume) {
        mMasterVolume = pMasterVolume;
        for (final Music music : mMusics) {
            music.onMasterVolumeChanged(pMasterVolume);
        }
    }
}
