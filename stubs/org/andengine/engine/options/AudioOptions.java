// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.engine.options;

/**
 * Holds the sound and music flags, both false until set; each setter returns this for chaining.
 */
public class AudioOptions {

    private boolean mNeedsSound;
    private boolean mNeedsMusic;

    public boolean needsSound() {
        return mNeedsSound;
    }

    public AudioOptions setNeedsSound(final boolean pNeedsSound) {
        mNeedsSound = pNeedsSound;
        return this;
    }

    public boolean needsMusic() {
        return mNeedsMusic;
    }

    public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
        mNeedsMusic = pNeedsMusic;
        return this;
    }
}
