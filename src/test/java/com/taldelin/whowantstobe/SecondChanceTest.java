package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A wrong answer on question 4 with a rewarded ad loaded may offer a second chance;
 * watching the ad continues the round with the timer, declining ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondChanceTest {

    @Test
    public void secondChanceContinuesOrEnds() {
        GameDriver d = new GameDriver().launch();
        d.startRound();
        playUntilOffer(d);
        d.tap(d.RM.menuScreenResources.WatchAdButton);
        d.idle(2);
        assertEquals(Scenes.GAME_SCREEN_ID, Scenes.getCurrentScreenID());
        assertEquals(4, d.question());
        int seconds = d.timerShown();
        d.idle(3);
        assertEquals("the timer counts down again", seconds - 3, d.timerShown());
        d.answerRight();
        d.answerRight();
        assertEquals(6, d.question());
        // The offer comes once a round: the next wrong answer ends it, paying the safe 1000.
        d.answerWrong();
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        assertEquals(1000, d.gc().getBalance());

        d.tap(d.RM.gameScreenResources.GameOverTryAgainButtonNormal);
        d.waitForScreen(Scenes.GAME_SCREEN_ID);
        playUntilOffer(d);
        d.tap(d.RM.menuScreenResources.CancelButton);
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        assertTrue("prize 0 shown: " + d.texts(), d.texts().contains("0"));
        assertEquals(1000, d.gc().getBalance());
    }

    /** Plays rounds to a wrong answer on question 4 until the offer shows (91% each time). */
    private static void playUntilOffer(GameDriver d) {
        for (int round = 0; round < 6; round++) {
            while (d.question() < 4) d.answerRight();
            d.answerWrong();
            d.idle(1.5);
            if (d.showsText("Второй шанс")) return;
            d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
            d.tap(d.RM.gameScreenResources.GameOverTryAgainButtonNormal);
            d.waitForScreen(Scenes.GAME_SCREEN_ID);
        }
        throw new AssertionError("no second-chance offer in 6 rounds");
    }
}
