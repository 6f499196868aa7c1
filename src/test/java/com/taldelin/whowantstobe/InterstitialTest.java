package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.Appodeal;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every third game over shows the loaded interstitial; the first two do not. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void everyThirdGameOverShowsAnInterstitial() {
        GameDriver d = new GameDriver().launch();
        d.startRound();
        for (int gameOver = 1; gameOver <= 3; gameOver++) {
            if (gameOver > 1) {
                d.tap(d.RM.gameScreenResources.GameOverTryAgainButtonNormal);
                d.waitForScreen(Scenes.GAME_SCREEN_ID);
            }
            // A new round caches the ads again, so an interstitial is loaded before each end.
            assertTrue(Appodeal.isLoaded(1));
            d.answerWrong();
            d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
            // Showing the interstitial uses it up: it is loaded still only if none was shown.
            assertEquals("interstitial left loaded after game over " + gameOver, gameOver != 3, Appodeal.isLoaded(1));
        }
    }
}
