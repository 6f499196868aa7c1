// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.audio.sound;

/**
 * A sound loaded into the manager's SoundPool.
 */
public class Sound {

    private final SoundManager mSoundManager;
    private final int mSoundID;
    private int mStreamID;
    private boolean mReleased;

    Sound(final SoundManager pSoundManager, final int pSoundID) {
        mSoundManager = pSoundManager;
        mSoundID = pSoundID;
    }

    public void play() {
        final float volume = mSoundManager.getMasterVolume();
        mStreamID = mSoundManager.getSoundPool().play(mSoundID, volume, volume, 1, 0, 1);
    }

    public void stop() {
        if (mStreamID != 0) {
            mSoundManager.getSoundPool().stop(mStreamID);
        }
    }

    public void release() {
        mSoundManager.getSoundPool().unload(mSoundID);
        mReleased = true;
    }

    public boolean isReleased() {
        return mReleased;
    }
}
