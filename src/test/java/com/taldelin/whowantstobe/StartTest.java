/*
 * Runs the launch path step by step after GameDriver.setUpHost(true): MainPreLoader starts
 * BaseGameActivity and finishes itself. The game is then built from that same intent, and the
 * splash is timed with SystemClock.uptimeMillis. The menu may appear only after 3000 ms, with the
 * main theme playing and the game theme silent.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On a supported device: launcher, splash for at least 3 s, then the menu with its music. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheGameWhichShowsTheSplashThenTheMenuWithItsMusic() {
        GameDriver.setUpHost(true);
        GameDriver d = new GameDriver();
        // The pre-loader is built by hand so that the intent it starts can be read back.
        d.preLoader = Robolectric.buildActivity(MainPreLoader.class).setup();
        Intent started = shadowOf(d.preLoader.get()).getNextStartedActivity();
        assertEquals(BaseGameActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(d.preLoader.get().isFinishing());

        long start = SystemClock.uptimeMillis();
        // The game activity is built from the pre-loader's own intent, so whatever that intent
        // carries reaches the game.
        d.game = Robolectric.buildActivity(BaseGameActivity.class, started).setup();
        d.idle(2.5);
        // Resources are loaded by now, yet the splash stays until 3 s have passed.
        assertTrue(d.RM.isGFXLoaded);
        assertTrue(d.screen(), d.shows(d.RM.splashScreenResources.mSplashScreenTextureRegion));
        assertFalse(d.screen(), Scenes.isMainMenuScreen());

        d.waitFor(Scenes::isMainMenuScreen, 10);
        // The time is measured from just before the game activity was built, so the 3000 ms covers
        // its whole start-up.
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        d.idle(1);
        assertFalse(d.screen(), d.shows(d.RM.splashScreenResources.mSplashScreenTextureRegion));
        for (ITextureRegion button : new ITextureRegion[] {d.RM.menuScreenResources.MenuPlayButtonNormal,
                d.RM.menuScreenResources.MenuAchievementsButtonNormal, d.RM.menuScreenResources.MenuLeaderboardsButtonNormal,
                d.RM.menuScreenResources.MenuSettingsButton})
            assertTrue(d.screen(), d.shows(button));
        // Track 0, the menu theme, is the one playing.
        assertTrue(d.RM.Music_MainTheme.getMediaPlayer().isPlaying());
        // The game theme, built alongside the menu theme, must stay silent on the menu.
        assertFalse(d.RM.Music_GameTheme.getMediaPlayer().isPlaying());
    }
}
