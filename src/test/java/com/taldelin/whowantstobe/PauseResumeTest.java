/*
 * Pauses and resumes the game activity while the menu theme plays, and checks that its MediaPlayer
 * stops and then plays on from the point it reached.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu music pauses with the activity and resumes where it was with it. */
@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {

    @Test
    public void menuMusicPausesAndResumesWithTheActivity() {
        GameDriver d = new GameDriver().launch();
        MediaPlayer menuMusic = d.RM.Music_MainTheme.getMediaPlayer();
        d.idle(2);
        assertTrue(menuMusic.isPlaying());

        d.game.pause();
        d.idle(2);
        assertFalse(menuMusic.isPlaying());
        // A position above zero shows the track had advanced before the pause.
        int pausedAt = menuMusic.getCurrentPosition();
        assertTrue(pausedAt > 0);

        d.game.resume();
        d.idle(1);
        assertTrue(menuMusic.isPlaying());
        // Being past pausedAt after one idle second shows playback went on from the kept position.
        assertTrue(menuMusic.getCurrentPosition() > pausedAt);
    }
}
