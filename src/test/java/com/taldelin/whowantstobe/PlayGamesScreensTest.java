package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The menu's achievements and leaderboards buttons open their Play Games screens
 * (request 5001) when signed in, and start sign-in instead when not.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesScreensTest {

    @Test
    public void menuButtonsOpenPlayGamesScreensOrSignIn() {
        GameDriver d = new GameDriver().launch();
        // The host lists every start, the launcher's start of the game too: clear that first.
        while (shadowOf(d.activity()).getNextStartedActivityForResult() != null) ;
        checkButton(d, d.RM.menuScreenResources.MenuAchievementsButtonNormal, Achievements.ACTION_SHOW_ACHIEVEMENTS);

        // Sign out through the settings slide, then the leaderboards button.
        d.tap(d.RM.menuScreenResources.MenuSettingsButton);
        d.idle(1.5);
        d.tap(d.RM.menuScreenResources.mSignInGoogleToggleButtonTextureRegion);
        d.idle(0.5);
        d.back();
        assertFalse(d.gc().isSignedInGPS());
        checkButton(d, d.RM.menuScreenResources.MenuLeaderboardsButtonNormal, Leaderboards.ACTION_SHOW_LEADERBOARDS);
    }

    /** Not signed in, the button signs in and opens nothing; signed in, it opens the screen. */
    private static void checkButton(GameDriver d, ITextureRegion pButton, String pAction) {
        ShadowActivity activity = shadowOf(d.activity());
        d.tap(pButton);
        d.idle(0.5);
        assertNull("no screen opened while signed out", activity.getNextStartedActivityForResult());
        assertTrue("the button started sign-in", d.gc().isSignedInGPS());

        d.tap(pButton);
        d.idle(0.5);
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertEquals(pAction, started.intent.getAction());
        assertEquals(5001, started.requestCode);
    }
}
