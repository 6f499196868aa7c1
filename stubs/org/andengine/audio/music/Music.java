// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.audio.music;

import android.media.MediaPlayer;

import org.andengine.audio.music.exception.MusicReleasedException;

/**
 * A MediaPlayer at the manager's master volume. Every use after release() throws
 * MusicReleasedException.
 */
public class Music {

    private final MusicManager mMusicManager;
    private final MediaPlayer mMediaPlayer;
    private boolean mReleased;

    Music(final MusicManager pMusicManager, final MediaPlayer pMediaPlayer) {
        mMusicManager = pMusicManager;
        mMediaPlayer = pMediaPlayer;
        onMasterVolumeChanged(pMusicManager.getMasterVolume());
    }

    public MediaPlayer getMediaPlayer() {
        if (mReleased) {
            throw new MusicReleasedException();
        }
        return mMediaPlayer;
    }

    public boolean isReleased() {
        return mReleased;
    }

    public void play() {
        getMediaPlayer().start();
    }

    /**
     * Pauses only while playing.
     */
    public void pause() {
        if (getMediaPlayer().isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        getMediaPlayer().stop();
    }

    public void seekTo(final int pMilliseconds) {
        getMediaPlayer().seekTo(pMilliseconds);
    }

    public void setLooping(final boolean pLooping) {
        getMediaPlayer().setLooping(pLooping);
    }

    public void release() {
        getMediaPlayer().release();
        mReleased = true;
        mMusicManager.remove(this);
    }

    /**
     * Sets the player to the master volume alone; this stub has no per-music volume, unlike
     * AndEngine's Music, whose volume is its own volume times the master volume.
     */
    void onMasterVolumeChanged(final float pMasterVolume) {
        if (!mReleased) {
            mMediaPlayer.setVolume(pMasterVolume, pMasterVolume);
        }
    }
}
