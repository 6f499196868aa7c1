package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.appodeal.ads.Appodeal;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A round left through the exit dialog, or ended by picking up the money, is over: a rewarded
 * video that closes later (the store's ad offer) does not start its timer again, so no game-over
 * screen jumps in 30 s later and the balance stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishedRoundTest {

    @Test
    public void aFinishedRoundStaysFinishedAfterAnAd() {
        GameDriver d = new GameDriver().launch();
        // Leave at question 6, with the safe 1000 reached.
        d.startRound();
        for (int i = 0; i < 5; i++) d.answerRight();
        d.tap(d.RM.gameScreenResources.ExitGameButtonActive);
        d.idle(1.5);
        d.tap(d.RM.menuScreenResources.OKButton);
        d.waitForScreen(Scenes.MAIN_MENU_SCREEN_ID);
        watchAdForGameAndWait(d, d.RM.menuScreenResources.GameLogo_History);
        assertEquals(Scenes.SELECT_GAME_SCREEN_ALT_ID, Scenes.getCurrentScreenID());
        assertEquals(0, d.gc().getBalance());

        // Pick up the money at question 6: 1000.
        d.back();
        d.startRound(d.RM.menuScreenResources.GameLogo_Millionaire, false);
        for (int i = 0; i < 5; i++) d.answerRight();
        d.tap(d.RM.gameScreenResources.PickUpMoneyButtonActive);
        d.idle(1.5);
        d.tap(d.RM.menuScreenResources.OKButton);
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        assertEquals(1000, d.gc().getBalance());
        d.idle(1); // the exit button slides in for 1.5 s after the fade's middle
        d.tap(d.RM.gameScreenResources.GameOverExitButtonNormal);
        d.waitForScreen(Scenes.MAIN_MENU_SCREEN_ID);
        watchAdForGameAndWait(d, d.RM.menuScreenResources.GameLogo_Music);
        assertEquals(Scenes.SELECT_GAME_SCREEN_ALT_ID, Scenes.getCurrentScreenID());
        assertEquals(1000, d.gc().getBalance());
    }

    /** From the menu: the store's ad offer for an unaffordable game, watched, then 31 s. */
    private static void watchAdForGameAndWait(GameDriver d, ITextureRegion pGameLogo) {
        d.tap(d.RM.menuScreenResources.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
        d.tap(pGameLogo);
        d.idle(1.5);
        d.tap(d.RM.menuScreenResources.WatchAdButton);
        d.idle(1);
        assertFalse("the video was shown", Appodeal.isLoaded(128));
        d.idle(30);
    }
}
